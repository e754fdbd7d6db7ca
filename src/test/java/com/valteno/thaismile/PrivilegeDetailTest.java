/*
 * Robolectric test that opens PrivilegeDetailActivity for privilege "1" as a logged-in member,
 * redeems it through two dialogs, and checks their timers. The use button opens the
 * "dialogConfirmShow" dialog; its right button leads to "dialogRedeem", whose arguments carry the
 * coupon code. The dialog's CountDownTimer and the screen's own countdown are then driven through
 * their shadows to check that each keeps time and is cancelled when its view ends.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // The controller is kept so the activity can later be taken through pause, stop and
        // destroy.
        org.robolectric.android.controller.ActivityController<PrivilegeDetailActivity> controller = Robolectric.buildActivity(PrivilegeDetailActivity.class, intent).setup();
        PrivilegeDetailActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Noodle House 10% off"));

        activity.findViewById(R.id.btn_use).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialogConfirmShow") != null);
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogConfirmShow");
        // The button is looked up in the confirm dialog's window, where its content lives.
        confirm.getDialog().findViewById(R.id.dialogRightBTN).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialogRedeem") != null);
        DialogFragment redeem = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialogRedeem");
        // The code comes from the dialog's arguments under "dialog_redeem_code"; the assertion
        // message shows the code if it lacks the "CP1-" prefix.
        String code = redeem.requireArguments().getString("dialog_redeem_code");
        assertTrue(code, code.startsWith("CP1-"));

        // The dialog keeps the time left, so a new view of it goes on from there; its timer ends with the view.
        app.dialog.RedeemCodeDialogFragment shown = (app.dialog.RedeemCodeDialogFragment) redeem;
        android.os.CountDownTimer redeemTimer = shown.countDownTimer;
        // A tick reporting 500_000 ms left must be stored in countDownTimeMillis, which holds the
        // time a new view resumes from.
        shadowOf(redeemTimer).invokeTick(500_000L);
        assertEquals(500_000L, shown.countDownTimeMillis);
        redeem.dismiss();
        // Idling the main looper lets the dismissal finish before the timer is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(redeemTimer).isCancelled());
        // The screen's own countdown ends when the screen closes.
        activity.startCountDownTimer(90_000L);
        android.os.CountDownTimer screenTimer = activity.countDownTimer;
        controller.pause().stop().destroy();
        assertTrue(shadowOf(screenTimer).isCancelled());
    }
}
