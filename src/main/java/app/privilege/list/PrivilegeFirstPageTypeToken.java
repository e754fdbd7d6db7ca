/*
 * Gson type token for PrivilegeListModel, used by loadAfter when no latitude is set.
 */
package app.privilege.list;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeListModel;

public final class PrivilegeFirstPageTypeToken extends TypeToken<PrivilegeListModel> {}
