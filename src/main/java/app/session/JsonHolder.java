package app.session;

import com.google.gson.Gson;

/**
 * INSTANCE owns one shared gson field.
 */
public final class JsonHolder {

    public static final JsonHolder INSTANCE = new JsonHolder();

    public final Gson gson = new Gson();
}
