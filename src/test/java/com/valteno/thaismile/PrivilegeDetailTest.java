package com.valteno.thaismile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeDetailTest {
    @Test
    public void detailThenRedeemShowsTheCouponCode() {
        AppTestSupport.logIn();
        Intent intent = new Intent().putExtra("privilege_id", "1");
        PrivilegeDetailActivity activity = Robolectric.buildActivity(PrivilegeDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Noodle House 10% off"));

        activity.findViewById(R.id.btn_use).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialogConfirmShow") != null);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogConfirmShow");
        confirm.getDialog().findViewById(R.id.dialogRightBTN).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialogRedeem") != null);
        DialogFragment redeem = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogRedeem");
        String code = redeem.requireArguments().getString("dialog_redeem_code");
        assertTrue(code, code.startsWith("CP1-"));
    }
}
