/*
 * Tells Gson to parse a reply body as a single PrivilegeDetailModel.
 */
package app.promotion.privilege;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

public final class PrivilegeDetailType extends TypeToken<PrivilegeDetailModel> {
}
