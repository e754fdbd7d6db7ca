package app.privilege.detail;

import app.model.response.UnreadNotiModel;
import com.google.gson.reflect.TypeToken;

/** Type token used to parse the unread count response. */
public final class DetailTypeToken extends TypeToken<UnreadNotiModel> {

}
