/*
 * Gson type token for parsing a notification list reply into NotiModelResponse.
 */
package app.notification.list;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.NotiModelResponse;

public final class NotiResponseListType extends TypeToken<NotiModelResponse> {
}
