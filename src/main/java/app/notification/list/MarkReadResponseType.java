/*
 * Gson type token for parsing a mark-read reply into UnreadNotiModel.
 */
package app.notification.list;


import com.google.gson.reflect.TypeToken;
import app.model.response.UnreadNotiModel;

public final class MarkReadResponseType extends TypeToken<UnreadNotiModel> {
}
