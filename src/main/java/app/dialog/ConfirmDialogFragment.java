/*
 * Shows a centred, non-cancelable message dialog with an optional title, an optional description
 * and two buttons. Companion.newInstance packs the texts into the arguments bundle. onCreate reads
 * them from the arguments on a first start or from saved state after recreation, and onViewCreated
 * binds them into the dialog_custom layout. onSaveInstanceState writes the same keys back, so the
 * texts survive recreation. Button clicks go to ConfirmDialogClickListener with index 0 for left
 * and 1 for right, and the view cache lives only as long as the view.
 */
package app.dialog;


import androidx.appcompat.app.AppCompatDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;

import java.util.HashMap;

import app.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;


import unnamed.ConfirmDialogClickListener;
import androidx.core.content.ContextCompat;

public final class ConfirmDialogFragment extends AppCompatDialogFragment {
    /**
     * Holds the newInstance factory, which sets the arguments bundle that onCreate requires on a
     * first start.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The caller assigns these callbacks after construction. They are not saved in the bundle, so
     * a recreated fragment has them null again.
     */
    public Function0<Unit> onConfirm;

    public Function0<Unit> onDismiss;

    /**
     * Texts start empty and are overwritten in onCreate. An empty title or description hides its
     * view.
     */
    public String titleText = "";

    public String descText = "";

    public String confirmText = "";

    public String leftButtonText = "";

    public String rightButtonText = "";
    public boolean showClose;
    /**
     * Raw id-to-view map, created on the first lookup and cleared in onDestroyView.
     */
    public HashMap viewCache;

    /**
     * Looks each view up once per id. Returns null while there is no view. A null lookup is stored, but
     * it reads as a miss, so it is retried on the next call.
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
        // A null bundle means a first start, so texts come from the arguments. Otherwise
        // they come from what onSaveInstanceState saved. Missing keys give "" and false.
        if (bundle == null) {
            Bundle arguments = getArguments();
            // Throws when the fragment has no arguments, such as when it is built with the
            // constructor instead of newInstance.
            Intrinsics.checkNotNull(arguments);
            this.titleText = arguments.getString("dialog_title_message", "");
            this.descText = arguments.getString("dialog_desc_message", "");
            this.confirmText = arguments.getString("dialog_confirmation", "");
            this.leftButtonText = arguments.getString("dialog_left_btn", "");
            this.rightButtonText = arguments.getString("dialog_right_btn", "");
            this.showClose = arguments.getBoolean("dialog_show_close", false);
            return;
        }
        this.titleText = bundle.getString("dialog_title_message", "");
        this.descText = bundle.getString("dialog_desc_message", "");
        this.confirmText = bundle.getString("dialog_confirmation", "");
        this.leftButtonText = bundle.getString("dialog_left_btn", "");
        this.rightButtonText = bundle.getString("dialog_right_btn", "");
        // No default is passed here, but Bundle.getBoolean already returns false for a missing
        // key, so both branches behave alike.
        this.showClose = bundle.getBoolean("dialog_show_close");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the views of the destroyed hierarchy, so a later view never gets stale
        // references.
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
        // Dialog width is 90% of the screen width, truncated, so 1080 px gives 972. The height
        // wraps the content.
        int width = (int) (displayMetrics.widthPixels * 0.9d);
        // Resizing happens in onStart, after the dialog window exists. getDialog is null when the
        // fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AppCompatTextView dialogTitleTv = (AppCompatTextView) findCachedViewById(ViewIds.dialogTitleTv);
        // Each of these checks throws if its id is absent from the inflated layout.
        Intrinsics.checkNotNullExpressionValue(dialogTitleTv, "dialogTitleTv");
        dialogTitleTv.setText(this.titleText);
        AppCompatTextView dialogDescTv = (AppCompatTextView) findCachedViewById(ViewIds.dialogDescTv);
        Intrinsics.checkNotNullExpressionValue(dialogDescTv, "dialogDescTv");
        dialogDescTv.setText(this.descText);
        // Empty texts use GONE so the empty view takes no space. Example: title "" with
        // description "Sure?" shows only the description.
        boolean hasDesc = true;
        if (this.titleText.length() == 0) {
            dialogTitleTv.setVisibility(View.GONE);
        } else {
            dialogTitleTv.setVisibility(View.VISIBLE);
        }
        if (this.descText.length() == 0) {
            hasDesc = false;
        }
        if (hasDesc) {
            dialogDescTv.setVisibility(View.VISIBLE);
        } else {
            dialogDescTv.setVisibility(View.GONE);
        }
        ((AppCompatButton) findCachedViewById(ViewIds.dialogLeftBTN)).setOnClickListener(new ConfirmDialogClickListener(0, this));
        ((AppCompatButton) findCachedViewById(ViewIds.dialogRightBTN)).setOnClickListener(new ConfirmDialogClickListener(1, this));
        // Labels are replaced only when at least one is non-empty. If both are empty, the layout's
        // own labels stay. Left "Cancel" with right "" shows an empty right button.
        if (!Intrinsics.areEqual(this.leftButtonText, "") || !Intrinsics.areEqual(this.rightButtonText, "")) {
            AppCompatButton dialogLeftBTN = (AppCompatButton) findCachedViewById(ViewIds.dialogLeftBTN);
            Intrinsics.checkNotNullExpressionValue(dialogLeftBTN, "dialogLeftBTN");
            dialogLeftBTN.setText(this.leftButtonText);
            AppCompatButton dialogRightBTN = (AppCompatButton) findCachedViewById(ViewIds.dialogRightBTN);
            Intrinsics.checkNotNullExpressionValue(dialogRightBTN, "dialogRightBTN");
            dialogRightBTN.setText(this.rightButtonText);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The superclass builds the dialog, and the steps below adjust it: no title, a rounded
        // white background and centred gravity.
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // The title bar is removed. It must be requested before content is set, or
            // Android throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            Context context = getContext();
            Intrinsics.checkNotNull(context);
            window2.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_white_corner_radius));
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            window3.setGravity(Gravity.CENTER);
        }
        // Both the Dialog and the fragment are set non-cancelable, so neither back nor a touch
        // outside dismisses it, and only code can close it.
        dialog.setCancelable(false);
        setCancelable(false);
        dialog.setOnDismissListener(NoOpDismissListener.INSTANCE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view itself. The supplied
        // inflater is checked, but the layout is inflated from a new one built from getContext.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_custom, viewGroup, false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // These are the same keys onCreate reads back after recreation.
        bundle.putString("dialog_title_message", this.titleText);
        bundle.putString("dialog_desc_message", this.descText);
        bundle.putString("dialog_confirmation", this.confirmText);
        bundle.putString("dialog_left_btn", this.leftButtonText);
        bundle.putString("dialog_right_btn", this.rightButtonText);
        bundle.putBoolean("dialog_show_close", this.showClose);
    }

    /**
     * Cancel only checks its argument, and no callback runs.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }


        /**
         * Bit 16 of mask replaces showClose with false whatever was passed: mask 16 with true
         * gives false, and mask 0 keeps true. Other bits are ignored, and a null text argument
         * throws.
         */
        public static ConfirmDialogFragment newInstance(Companion factory, String title, String desc, String leftBTN, String rightBTN, boolean showClose, int mask) {
            if ((mask & 16) != 0) {
                showClose = false;
            }
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intrinsics.checkNotNullParameter(leftBTN, "leftBTN");
            Intrinsics.checkNotNullParameter(rightBTN, "rightBTN");
            Bundle bundle = new Bundle();
            ConfirmDialogFragment fragment = new ConfirmDialogFragment();
            // These keys must match the ones onCreate reads.
            bundle.putString("dialog_title_message", title);
            bundle.putString("dialog_desc_message", desc);
            bundle.putString("dialog_left_btn", leftBTN);
            bundle.putString("dialog_right_btn", rightBTN);
            bundle.putBoolean("dialog_show_close", showClose);
            // Arguments persist with the fragment, so onCreate finds them whenever bundle is null.
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
