/*
 * Gson type token used by loadAfter to parse a NotiModelResponse page.
 */
package app.notification.list;


import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.NotiModelResponse;

public final class NotiResponseType extends TypeToken<NotiModelResponse> {
}
