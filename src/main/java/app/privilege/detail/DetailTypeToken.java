package app.privilege.detail;

import app.model.response.UnreadNotiModel;
import s.h.e.d0.TypeToken;

/** Type token used to parse the unread count response. */
public final class DetailTypeToken extends TypeToken<UnreadNotiModel> {

}
