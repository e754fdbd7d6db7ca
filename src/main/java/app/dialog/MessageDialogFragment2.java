package app.dialog;


import androidx.appcompat.app.AppCompatDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;


import unnamed.DialogCloseClickListener;
import androidx.core.content.ContextCompat;

/**
 * Centred, non-cancelable message dialog with a title, a description and two buttons. All texts
 * come from arguments or saved state under the same "dialog_*" keys.
 */
public final class MessageDialogFragment2 extends AppCompatDialogFragment {
    public static final Companion Companion = new Companion(null);

    public Function0<Unit> onConfirm;

    public Function0<Unit> onDismiss;

    public String titleText = "";

    public String descText = "";

    public String confirmText = "";

    public String leftButtonText = "";

    public String rightButtonText = "";
    public boolean showClose;
    public HashMap viewCache;

    /**
     * Looks each view up once per id. Returns null while J is null. A null lookup is stored, but
     * it reads as a miss, so it is retried on the next call.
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
        // A null bundle means a first start, so texts come from the arguments in j_2. Otherwise
        // they come from what e0 saved. Missing keys give "" and false.
        if (bundle == null) {
            Bundle bundle2 = getArguments();
            Intrinsics.checkNotNull(bundle2);
            Intrinsics.checkNotNullExpressionValue(bundle2, "arguments!!");
            String str = "";
            String string = bundle2.getString("dialog_title_message", str);
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(BundleKey.TITLE_DIALOG, \"\")");
            this.titleText = string;
            String string2 = bundle2.getString("dialog_desc_message", str);
            Intrinsics.checkNotNullExpressionValue(string2, "bundle.getString(BundleKey.DESC_DIALOG, \"\")");
            this.descText = string2;
            // newInstance never writes this key, so confirmText is "" for dialogs it builds.
            String string3 = bundle2.getString("dialog_confirmation", str);
            Intrinsics.checkNotNullExpressionValue(string3, "bundle.getString(BundleK\u2026TITLE_CONFIRM_DIALOG, \"\")");
            this.confirmText = string3;
            String string4 = bundle2.getString("dialog_left_btn", str);
            Intrinsics.checkNotNullExpressionValue(string4, "bundle.getString(BundleK\u2026TITLE_LEFT_BTN_DIALOG,\"\")");
            this.leftButtonText = string4;
            String string5 = bundle2.getString("dialog_right_btn", str);
            Intrinsics.checkNotNullExpressionValue(string5, "bundle.getString(BundleK\u2026ITLE_RIGHT_BTN_DIALOG,\"\")");
            this.rightButtonText = string5;
            this.showClose = bundle2.getBoolean("dialog_show_close", false);
            return;
        }
        String string6 = bundle.getString("dialog_title_message", "");
        Intrinsics.checkNotNullExpressionValue(string6, "bundle.getString(BundleKey.TITLE_DIALOG, \"\")");
        this.titleText = string6;
        String string7 = bundle.getString("dialog_desc_message", "");
        Intrinsics.checkNotNullExpressionValue(string7, "bundle.getString(BundleKey.DESC_DIALOG, \"\")");
        this.descText = string7;
        String string8 = bundle.getString("dialog_confirmation", "");
        Intrinsics.checkNotNullExpressionValue(string8, "bundle.getString(BundleK\u2026TITLE_CONFIRM_DIALOG, \"\")");
        this.confirmText = string8;
        String string9 = bundle.getString("dialog_left_btn", "");
        Intrinsics.checkNotNullExpressionValue(string9, "bundle.getString(BundleK\u2026ITLE_LEFT_BTN_DIALOG, \"\")");
        this.leftButtonText = string9;
        String string10 = bundle.getString("dialog_right_btn", "");
        Intrinsics.checkNotNullExpressionValue(string10, "bundle.getString(BundleK\u2026TLE_RIGHT_BTN_DIALOG, \"\")");
        this.rightButtonText = string10;
        this.showClose = bundle.getBoolean("dialog_show_close");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old view. Emptying the cache keeps a later view from being
        // handed them.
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
        // Dialog width is 90% of the screen width, truncated, so 1080 px gives 972. Height -2
        // wraps the content.
        int i = (int) (d * 0.9d);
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
        boolean hasDesc = true;
        // An empty title or description hides its view with GONE so it takes no space.
        if (this.titleText.length() == 0) {
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) findCachedView(ViewIds.dialogTitleTv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "dialogTitleTv");
            appCompatTextView3.setVisibility(View.GONE);
        } else {
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) findCachedView(ViewIds.dialogTitleTv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "dialogTitleTv");
            appCompatTextView4.setVisibility(View.VISIBLE);
        }
        if (this.descText.length() == 0) {
            hasDesc = false;
        }
        if (hasDesc) {
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) findCachedView(ViewIds.dialogDescTv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "dialogDescTv");
            appCompatTextView5.setVisibility(View.VISIBLE);
        } else {
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) findCachedView(ViewIds.dialogDescTv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "dialogDescTv");
            appCompatTextView6.setVisibility(View.GONE);
        }
        ((AppCompatButton) findCachedView(ViewIds.dialogLeftBTN)).setOnClickListener(new DialogCloseClickListener(0, this));
        ((AppCompatButton) findCachedView(ViewIds.dialogRightBTN)).setOnClickListener(new DialogCloseClickListener(1, this));
        // Button texts are set only if at least one is non-empty. Then both are set, so an empty
        // one shows blank. If both are empty, the layout's own texts remain.
        if (!Intrinsics.areEqual(this.leftButtonText, "") || !Intrinsics.areEqual(this.rightButtonText, "")) {
            AppCompatButton appCompatButton = (AppCompatButton) findCachedView(ViewIds.dialogLeftBTN);
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "dialogLeftBTN");
            appCompatButton.setText(this.leftButtonText);
            AppCompatButton appCompatButton2 = (AppCompatButton) findCachedView(ViewIds.dialogRightBTN);
            Intrinsics.checkNotNullExpressionValue(appCompatButton2, "dialogRightBTN");
            appCompatButton2.setText(this.rightButtonText);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature 1 removes the title bar. It must be requested before content is set, or
            // Android throws.
            window.requestFeature(1);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            window2.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_white_corner_radius));
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // Gravity 17 centres the dialog in the window.
            window3.setGravity(17);
        }
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false);
        setCancelable(false);
        dialog.setOnDismissListener(NoOpDismissListener.INSTANCE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The view is not attached to viewGroup here.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom, viewGroup, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These are the same keys S reads back after recreation.
        bundle.putString("dialog_title_message", this.titleText);
        bundle.putString("dialog_desc_message", this.descText);
        bundle.putString("dialog_confirmation", this.confirmText);
        bundle.putString("dialog_left_btn", this.leftButtonText);
        bundle.putString("dialog_right_btn", this.rightButtonText);
        bundle.putBoolean("dialog_show_close", this.showClose);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling triggers no action here.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public static MessageDialogFragment2 getInstance$default(Companion factory, String title, String desc, String leftBTN, String rightBTN, boolean showClose, int mask) {
            return newInstance(factory, title, desc, leftBTN, rightBTN, showClose, mask);
        }

        public static MessageDialogFragment2 newInstance(Companion factory, String title, String desc, String leftBTN, String rightBTN, boolean showClose, int mask) {
            // When bit 16 of mask is set, the passed showClose is replaced with false.
            if ((mask & 16) != 0) {
                showClose = false;
            }
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intrinsics.checkNotNullParameter(leftBTN, "leftBTN");
            Intrinsics.checkNotNullParameter(rightBTN, "rightBTN");
            Bundle bundle = new Bundle();
            MessageDialogFragment2 messageDialogFragment2 = new MessageDialogFragment2();
            // These keys must match the ones S reads.
            bundle.putString("dialog_title_message", title);
            bundle.putString("dialog_desc_message", desc);
            bundle.putString("dialog_left_btn", leftBTN);
            bundle.putString("dialog_right_btn", rightBTN);
            bundle.putBoolean("dialog_show_close", showClose);
            messageDialogFragment2.setArguments(bundle);
            return messageDialogFragment2;
        }
    }
}
