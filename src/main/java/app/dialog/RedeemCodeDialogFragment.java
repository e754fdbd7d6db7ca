package app.dialog;


import androidx.appcompat.app.AppCompatDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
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


/**
 * Bottom-anchored dialog showing a redeem code and date, with an mm:ss countdown that runs for
 * countDownTimeMillis.
 */
public final class RedeemCodeDialogFragment extends AppCompatDialogFragment {
    public CountDownTimer countDownTimer;

    public long countDownTimeMillis;

    public Function0<Unit> onConfirm;

    public Function0<Unit> onDismiss;

    public HashMap viewCache;

    public String titleText = "";

    public String descText = "";

    public String redeemCode = "";

    public String redeemDate = "";

    /**
     * Shows only the minutes within the hour and the seconds: 125000 ms gives "02:05", and 3725000
     * ms also gives "02:05". A null fragment throws NullPointerException. Any exception while
     * finding or setting the text is dropped, so ticks after the view is gone change nothing.
     */
    public static final void updateCountdownText(RedeemCodeDialogFragment redeemCodeDialogFragment, long millis) {
        if (redeemCodeDialogFragment != null) {
            long seconds = millis / 1000;
            long minutes = seconds / ((long) 60);
            long days = minutes / ((long) 60) / ((long) 24);
            try {
                AppCompatTextView appCompatTextView = (AppCompatTextView) redeemCodeDialogFragment.findCachedView(ViewIds.dialogCountdown);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "dialogCountdown");
                Object[] objArr = {Long.valueOf(minutes % ((long) 60)), Long.valueOf(seconds % ((long) 60))};
                String format = String.format("%02d:%02d", Arrays.copyOf(objArr, objArr.length));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                appCompatTextView.setText(format);
            } catch (Exception ignored) {
            }
        } else {
            throw null;
        }
    }

    /**
     * Same per-id cache as the message dialog. It returns null while J is null, and null results
     * are retried.
     */
    public View findCachedView(int viewIds) {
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
        // A null bundle means the values are read from the arguments in j_2. Otherwise they are
        // read from saved state. A missing countdown key gives 0.
        if (bundle == null) {
            Bundle bundle2 = getArguments();
            Intrinsics.checkNotNull(bundle2);
            Intrinsics.checkNotNullExpressionValue(bundle2, "arguments!!");
            String string = bundle2.getString("dialog_title_message", "");
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(BundleKey.TITLE_DIALOG,\"\")");
            this.titleText = string;
            String str = "";
            String string2 = bundle2.getString("dialog_desc_message", str);
            Intrinsics.checkNotNullExpressionValue(string2, "bundle.getString(BundleKey.DESC_DIALOG,\"\")");
            this.descText = string2;
            String string3 = bundle2.getString("dialog_redeem_code", str);
            Intrinsics.checkNotNullExpressionValue(string3, "bundle.getString(BundleKey.REDEEM_CODE_DIALOG,\"\")");
            this.redeemCode = string3;
            String string4 = bundle2.getString("dialog_redeem_date", str);
            Intrinsics.checkNotNullExpressionValue(string4, "bundle.getString(BundleKey.REDEEM_DATE_DIALOG,\"\")");
            this.redeemDate = string4;
            this.countDownTimeMillis = bundle2.getLong("dialog_redeem_count_down_time");
            return;
        }
        String string5 = bundle.getString("dialog_title_message", "");
        Intrinsics.checkNotNullExpressionValue(string5, "bundle.getString(BundleKey.TITLE_DIALOG,\"\")");
        this.titleText = string5;
        String string6 = bundle.getString("dialog_desc_message", "");
        Intrinsics.checkNotNullExpressionValue(string6, "bundle.getString(BundleKey.DESC_DIALOG,\"\")");
        this.descText = string6;
        String string7 = bundle.getString("dialog_redeem_code", "");
        Intrinsics.checkNotNullExpressionValue(string7, "bundle.getString(BundleKey.REDEEM_CODE_DIALOG,\"\")");
        this.redeemCode = string7;
        String string8 = bundle.getString("dialog_redeem_date", "");
        Intrinsics.checkNotNullExpressionValue(string8, "bundle.getString(BundleKey.REDEEM_DATE_DIALOG,\"\")");
        this.redeemDate = string8;
        this.countDownTimeMillis = bundle.getLong("dialog_redeem_count_down_time");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer goes with the view; a new view starts one from countDownTimeMillis.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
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
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "activity!!.windowManager");
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        double d = (double) displayMetrics.widthPixels;
        Double.isNaN(d);
        // The dialog spans the full screen width, and height -2 wraps the content.
        int i = (int) (d * 1.0d);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(i, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ViewIds.dialogTitleTv);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "dialogTitleTv");
        appCompatTextView.setText(this.titleText);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ViewIds.dialogDescTv);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "dialogDescTv");
        appCompatTextView2.setText(this.descText);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(ViewIds.dialog_redeem_code);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "dialog_redeem_code");
        appCompatTextView3.setText(this.redeemCode);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) findCachedView(ViewIds.dialogCountdown);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "dialogCountdown");
        // Placeholder text until the timer's first tick replaces it.
        appCompatTextView4.setText("09:59");
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) findCachedView(ViewIds.dialogUsedTime);
        Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "dialogUsedTime");
        appCompatTextView5.setText(this.redeemDate);
        ((AppCompatImageView) findCachedView(ViewIds.dialog_close_btn)).setOnClickListener(new CloseClickListener(this));
        long countDown = this.countDownTimeMillis;
        // The timer starts from the stored millis, so after recreation it resumes from whatever e0
        // saved. A value of 0 finishes right away.
        this.countDownTimer = new RedeemCountdownTimer(this, countDown, countDown, 1000L).start();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Gravity 80 anchors the dialog at the bottom, and DialogAnimation plays on enter and
            // exit.
            window2.setGravity(80);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            WindowManager.LayoutParams attributes = window3.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.DialogAnimation;
            }
        }
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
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
        bundle.putString("dialog_title_message", this.titleText);
        bundle.putString("dialog_desc_message", this.descText);
        bundle.putString("dialog_redeem_code", this.redeemCode);
        bundle.putString("dialog_redeem_date", this.redeemDate);
        // These keys must match the ones S reads.
        bundle.putLong("dialog_redeem_count_down_time", this.countDownTimeMillis);
    }
}
