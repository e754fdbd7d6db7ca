package app.session;

import android.annotation.SuppressLint;
import android.content.Context;

import q0.l.c.h;

public final class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static final AppContext instance = new AppContext();
    public Context context;

    /**
     * Until setContext has run, this never returns a context; the null branch ends in a throw.
     */
    public final Context getContext() {
        final Context context = this.context;
        if (context == null) {
            h.h("context");
            throw null;
        }
        return context;
    }

    /**
     * A later call replaces the stored context.
     */
    public final void setContext(Context context) {
        h.d(context, "context");
        this.context = context;
    }
}
