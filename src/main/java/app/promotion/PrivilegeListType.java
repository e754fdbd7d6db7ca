/*
 * Gives Gson the PrivilegeModelList type for parsing a privilege list reply body.
 */
package app.promotion;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeModelList;

public final class PrivilegeListType extends TypeToken<PrivilegeModelList> {
}
