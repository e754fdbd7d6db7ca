/*
 * Shows a bottom-anchored, full-width dialog with a title, description, redeem code, redeem date
 * and an mm:ss countdown. Values come from the arguments on a first start or from saved state.
 * onViewCreated binds them, hooks the close icon to CloseClickListener and starts a
 * RedeemCountdownTimer. Each tick writes the remaining millis back into countDownTimeMillis, so
 * onSaveInstanceState saves the current remaining time and a recreated view resumes from it.
 * onDestroyView cancels the timer, and when it runs out, onDismiss is invoked.
 */
package app.dialog;


import androidx.appcompat.app.AppCompatDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;

import java.util.Arrays;
import java.util.HashMap;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class RedeemCodeDialogFragment extends AppCompatDialogFragment {
    /**
     * onViewCreated starts this timer and onDestroyView cancels it. Each new view replaces it.
     */
    public CountDownTimer countDownTimer;

    /**
     * Remaining time in millis. onCreate loads it, every tick lowers it, and finishing sets it to
     * 0.
     */
    public long countDownTimeMillis;

    /**
     * The close icon invokes this through CloseClickListener, while the timer's finish invokes
     * onDismiss. Neither callback is saved across recreation.
     */
    public Function0<Unit> onConfirm;

    public Function0<Unit> onDismiss;

    public HashMap viewCache;

    public String titleText = "";

    public String descText = "";

    public String redeemCode = "";

    public String redeemDate = "";

    /**
     * Renders the remaining time as minutes and seconds, each wrapped at 60, so hours are dropped.
     * A null fragment raises NullPointerException.
     */
    public static final void updateCountdownText(RedeemCodeDialogFragment redeemCodeDialogFragment, long millis) {
        if (redeemCodeDialogFragment != null) {
            // Example: 125000 ms gives 125 s and 2 min, shown as "02:05". 3725000 ms gives 62 min
            // and shows "02:05" too.
            long seconds = millis / 1000;
            long minutes = seconds / ((long) 60);
            long days = minutes / ((long) 60) / ((long) 24);
            try {
                // With no view, findCachedViewById returns null, the check throws, and the catch
                // drops it, so a tick after the view is gone changes nothing.
                AppCompatTextView dialogCountdown = (AppCompatTextView) redeemCodeDialogFragment.findCachedViewById(ViewIds.dialogCountdown);
                Intrinsics.checkNotNullExpressionValue(dialogCountdown, "dialogCountdown");
                Object[] objArr = {Long.valueOf(minutes % ((long) 60)), Long.valueOf(seconds % ((long) 60))};
                String format = String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                dialogCountdown.setText(format);
            } catch (Exception ignored) {
            }
        } else {
            throw null;
        }
    }

    /**
     * Same per-id cache as the message dialog. It returns null while there is no view, and null results
     * are retried.
     */
    public View findCachedViewById(int viewIds) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(viewIds);
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(viewIds);
            this.viewCache.put(viewIds, findViewById);
        }
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means the values are read from the arguments. Otherwise they are
        // read from saved state. A missing countdown key gives 0.
        if (bundle == null) {
            Bundle arguments = getArguments();
            Intrinsics.checkNotNull(arguments);
            this.titleText = arguments.getString("dialog_title_message", "");
            this.descText = arguments.getString("dialog_desc_message", "");
            this.redeemCode = arguments.getString("dialog_redeem_code", "");
            this.redeemDate = arguments.getString("dialog_redeem_date", "");
            // getLong returns 0 for a missing key, and a timer of 0 finishes at once.
            this.countDownTimeMillis = arguments.getLong("dialog_redeem_count_down_time");
            return;
        }
        this.titleText = bundle.getString("dialog_title_message", "");
        this.descText = bundle.getString("dialog_desc_message", "");
        this.redeemCode = bundle.getString("dialog_redeem_code", "");
        this.redeemDate = bundle.getString("dialog_redeem_date", "");
        this.countDownTimeMillis = bundle.getLong("dialog_redeem_count_down_time");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer goes with the view; a new view starts one from countDownTimeMillis.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        // Clearing after the cancel keeps the next view from reusing views of the destroyed one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = getActivity();
        // Throws if no activity is attached when the fragment starts.
        Intrinsics.checkNotNull(activity);
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The dialog spans the full screen width, and its height wraps the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Uses the full screen width in pixels, unlike the 90% width of the message
                // dialog.
                window.setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each of these checks throws if its id is missing from the dialog_redeem_code layout.
        AppCompatTextView dialogTitleTv = (AppCompatTextView) findCachedViewById(ViewIds.dialogTitleTv);
        Intrinsics.checkNotNullExpressionValue(dialogTitleTv, "dialogTitleTv");
        dialogTitleTv.setText(this.titleText);
        AppCompatTextView dialogDescTv = (AppCompatTextView) findCachedViewById(ViewIds.dialogDescTv);
        Intrinsics.checkNotNullExpressionValue(dialogDescTv, "dialogDescTv");
        dialogDescTv.setText(this.descText);
        AppCompatTextView dialogRedeemCode = (AppCompatTextView) findCachedViewById(ViewIds.dialog_redeem_code);
        Intrinsics.checkNotNullExpressionValue(dialogRedeemCode, "dialog_redeem_code");
        dialogRedeemCode.setText(this.redeemCode);
        AppCompatTextView dialogCountdown = (AppCompatTextView) findCachedViewById(ViewIds.dialogCountdown);
        Intrinsics.checkNotNullExpressionValue(dialogCountdown, "dialogCountdown");
        // Placeholder that stays until the timer's first tick writes the real value.
        dialogCountdown.setText("09:59");
        AppCompatTextView dialogUsedTime = (AppCompatTextView) findCachedViewById(ViewIds.dialogUsedTime);
        Intrinsics.checkNotNullExpressionValue(dialogUsedTime, "dialogUsedTime");
        dialogUsedTime.setText(this.redeemDate);
        ((AppCompatImageView) findCachedViewById(ViewIds.dialog_close_btn)).setOnClickListener(new CloseClickListener(this));
        // countDown is passed both as the stored total and as the timer length.
        long countDown = this.countDownTimeMillis;
        // The timer starts from the stored millis, so after recreation it resumes from whatever onSaveInstanceState
        // saved. A value of 0 finishes right away.
        this.countDownTimer = new RedeemCountdownTimer(this, countDown, countDown, 1000L).start();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // The dialog is anchored at the bottom, and DialogAnimation plays on enter and
            // exit.
            window2.setGravity(Gravity.BOTTOM);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            WindowManager.LayoutParams attributes = window3.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.DialogAnimation;
            }
        }
        dialog.setCancelable(false);
        // This dismiss listener does nothing. The end of the countdown is reported through
        // onDismiss instead.
        dialog.setOnDismissListener(RedeemDismissListener.INSTANCE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_redeem_code, viewGroup);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The countdown value saved below is the one the timer keeps updating, so recreation
        // resumes the countdown rather than restarting it.
        bundle.putString("dialog_title_message", this.titleText);
        bundle.putString("dialog_desc_message", this.descText);
        bundle.putString("dialog_redeem_code", this.redeemCode);
        bundle.putString("dialog_redeem_date", this.redeemDate);
        // These keys must match the ones onCreate reads.
        bundle.putLong("dialog_redeem_count_down_time", this.countDownTimeMillis);
    }
}
