package app.notification.list;

import app.model.response.UnreadNotiModel;

/**
 * Its b is passed when MarkReadCallback parses the reply as UnreadNotiModel.
 */
public final class MarkReadResponseType extends s.h.e.d0.a<UnreadNotiModel> {
}
