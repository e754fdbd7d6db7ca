/*
 * Handles the buttons on the privilege detail screen, chosen by action: back, open the conditions,
 * redeem, and log in. The redeem path shows the confirm dialog first. It then logs a
 * click_redeem_button event to Firebase Analytics with the privilege id, the category id, and the
 * category name looked up from that id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valteno.thaismile.modules.login.LoginActivity;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel;

import app.core.AnalyticsHelper;


import kotlin.jvm.internal.Intrinsics;
import app.util.ViewUtils;

public final class PrivilegeDetailClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    public PrivilegeDetailClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((PrivilegeDetailActivity)activity).onBackPressed();
                return;
            case 1:
                PrivilegeDetailActivity.startConditionActivity((PrivilegeDetailActivity)activity);
                return;
            case 2:
                PrivilegeDetailActivity.showConfirmDialog((PrivilegeDetailActivity)activity);
                // privilegeDetail must be loaded and its id non-null, and these checks run after
                // the dialog is already shown.
                PrivilegeDetailModel privilegeDetail = ((PrivilegeDetailActivity)activity).privilegeDetail;
                String id = privilegeDetail.getId();
                Intrinsics.checkNotNull(id);
                privilegeDetail = ((PrivilegeDetailActivity)activity).privilegeDetail;
                String priviledgeID = privilegeDetail.getPriviledgeID();
                privilegeDetail = ((PrivilegeDetailActivity)activity).privilegeDetail;
                // The category id string is parsed as an int only for the name lookup, so a
                // non-numeric id such as "abc" throws NumberFormatException after the dialog
                // appears and before the event is logged. The same string is logged unparsed as
                // category_id.
                String typeNameById = PrivilegeDetailActivity.getTypeNameById((PrivilegeDetailActivity)activity, Integer.parseInt(privilegeDetail.getPriviledgeID()));
                Intrinsics.checkNotNullParameter(id, "privilegeId");
                Intrinsics.checkNotNullParameter(priviledgeID, "categoryId");
                Intrinsics.checkNotNullParameter(typeNameById, "categoryName");
                FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.analytics;
                Bundle bundle = new Bundle();
                ViewUtils.putContentType(bundle, "weprivilegedetail");
                bundle.putString("privilege_id", id);
                bundle.putString("category_id", priviledgeID);
                bundle.putString("category_name", typeNameById);
                firebaseAnalytics.logEvent("click_redeem_button", bundle);
                return;
            case 3:
                LoginActivity.startLoginActivity((PrivilegeDetailActivity)activity);
                return;
            default:
                throw (RuntimeException)null;
        }
    }
}
