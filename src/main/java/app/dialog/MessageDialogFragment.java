/*
 * Non-cancelable dialog on the dialog_custom layout. newInstance puts the four texts in the
 * arguments under the dialog_* keys, and onViewCreated reads them back, so they are set again
 * after recreation. The OK text goes to the right button and the cancel text to the left.
 * onConfirm and onCancel start as DismissDialogAction objects tied to this fragment, and the
 * setters replace them. The button listeners get this fragment with 0 for the right button and 1
 * for the left.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.valteno.thaismile.R;

import app.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.MessageDialogClickListener;
import unnamed.DismissDialogAction;

/**
 * Message dialog with a title, a description, an OK button and an optional cancel button (shown
 * only when its text is not empty). Each button runs its callback; by default it dismisses.
 */
public final class MessageDialogFragment extends AppCompatDialogFragment {

    public Function0<Unit> onConfirm = new DismissDialogAction(0, this);
    public Function0<Unit> onCancel = new DismissDialogAction(1, this);
    /**
     * Holds the dialog onCreateDialog returned, and stays null until that runs.
     */
    public Dialog dialog;

    public static MessageDialogFragment newInstance(String title, String okText, String cancelText, String desc) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title_message", title);
        bundle.putString("dialog_right_btn", okText);
        bundle.putString("dialog_left_btn", cancelText);
        bundle.putString("dialog_desc_message", desc);
        fragment.setArguments(bundle);
        // Back presses and outside touches do not close it, so only the buttons can.
        fragment.setCancelable(false);
        return fragment;
    }

    public void setOnConfirmListener(Function0<Unit> listener) {
        this.onConfirm = listener;
    }

    public void setOnCancelListener(Function0<Unit> listener) {
        this.onCancel = listener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_custom, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        setText(view.findViewById(ViewIds.dialogTitleTv), arguments.getString("dialog_title_message"));
        setText(view.findViewById(ViewIds.dialogDescTv), arguments.getString("dialog_desc_message"));
        setText(view.findViewById(ViewIds.dialogLeftBTN), arguments.getString("dialog_left_btn"));
        setText(view.findViewById(ViewIds.dialogRightBTN), arguments.getString("dialog_right_btn"));
        // Right is OK and left is cancel, matching where newInstance stored okText and cancelText.
        view.findViewById(ViewIds.dialogRightBTN).setOnClickListener(new MessageDialogClickListener(0, this));
        view.findViewById(ViewIds.dialogLeftBTN).setOnClickListener(new MessageDialogClickListener(1, this));
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // The title, the description and both buttons follow this one rule. A null or empty text
        // hides the view with GONE, so it takes no space. For example, an empty cancelText removes
        // the left button and leaves only OK.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
