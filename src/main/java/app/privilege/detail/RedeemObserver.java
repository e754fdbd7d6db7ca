package app.privilege.detail;


import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeRedeemModel;

import app.core.AnalyticsHelper;
import app.dialog.ConfirmDialogFragment;
import app.dialog.RedeemCodeDialogFragment;
import unnamed.PrivilegeDetailCloseAction;
import app.util.ViewUtils;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

public final class RedeemObserver<T> implements Observer<PrivilegeRedeemModel> {
    public final PrivilegeDetailActivity activity;

    public RedeemObserver(PrivilegeDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(PrivilegeRedeemModel data) {
        if (data != null) {
            activity.redeemModel = data;
            String dateTH_TH = ViewUtils.formatDate(ViewUtils.parseDate(data.getRedeem_date(), "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy - HH.mm");
            String title = String.valueOf(activity.privilegeDetail.office_name());
            String desc = String.valueOf(activity.privilegeDetail.privilege_title());
            String redeem = String.valueOf(activity.redeemModel.getCoupon_code());
            String strDate = activity.getResources().getString(R.string.privilege_code_sumdate) + " " + dateTH_TH + " " + activity.getResources().getString(R.string.privilege_code_sumunit);
            createRedeemCodeDialog(title, desc, redeem, strDate);
            DialogFragment redeemDialog = activity.infoDialog;
            Intrinsics.checkNotNull(redeemDialog);
            redeemDialog.show(activity.getSupportFragmentManager(), "dialogRedeem");


            String id = activity.privilegeDetail.getId();
            Intrinsics.checkNotNull(id);

            String typeID = activity.privilegeDetail.getPriviledgeID();

            String typeName = PrivilegeDetailActivity.getTypeNameById(activity, Integer.parseInt(activity.privilegeDetail.getPriviledgeID()));

            String redeemCode = data.getCoupon_code();

            // Log redeem success
            FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
            Bundle params = new Bundle();
            ViewUtils.putContentType(params, "weprivilegedetail");
            params.putString("privilege_id", id);
            params.putString("category_id", typeID);
            params.putString("category_name", typeName);
            params.putString("redeem_code", redeemCode);
            analytics.logEvent("redeem_success", params);
        }
    }

    private void createRedeemCodeDialog(String title, String desc, String redeem, String date) {
        Bundle data = new Bundle();
        RedeemCodeDialogFragment dialog = new RedeemCodeDialogFragment();

        data.putString("dialog_title_message", title);
        data.putString("dialog_desc_message", desc);
        data.putString("dialog_redeem_code", redeem);
        data.putString("dialog_redeem_date", date);
        data.putLong("dialog_redeem_count_down_time", 10 * 60 * 1000L); // Minute * Second *ms
        dialog.setArguments(data);

        activity.infoDialog = dialog;
        Intrinsics.checkNotNull(activity.infoDialog);
        activity.infoDialog.setCancelable(false);
        activity.infoDialog.onConfirm = new PrivilegeDetailCloseAction(0, activity);
        activity.infoDialog.onDismiss = new PrivilegeDetailCloseAction(1, activity);

        // mask 16 keeps the default of the fifth argument
        activity.popupDialog = ConfirmDialogFragment.Companion.newInstance(ConfirmDialogFragment.Companion, String.valueOf(activity.getResources().getString(R.string.privilege_closepopup_text_01)), "", String.valueOf(activity.getResources().getString(R.string.privilege_closepopup_button_01)), String.valueOf(activity.getResources().getString(R.string.privilege_closepopup_button_02)), false, 16);
        Intrinsics.checkNotNull(activity.popupDialog);
        activity.popupDialog.setCancelable(false);
        activity.popupDialog.onDismiss = new TimerResetAction(activity);

    }
}
