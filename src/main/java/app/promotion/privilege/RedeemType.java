/*
 * Tells Gson to parse a redeem reply body as a PrivilegeRedeemModel.
 */
package app.promotion.privilege;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeRedeemModel;

public final class RedeemType extends TypeToken<PrivilegeRedeemModel> {
}
