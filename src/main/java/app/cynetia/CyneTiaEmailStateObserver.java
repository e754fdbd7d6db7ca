/*
 * Draws the share screen's status code, an Integer from 0 to 4, onto CyneTiaActivity. 0 gives the
 * e-mail field its normal background and clears the warning text, and 1 shows the error background
 * with the e-mail format message. 2 shows a toast with the no-network string, 3 opens a message
 * dialog with the invalid-share texts and 4 opens one with the success texts. Null and any other
 * value leave the screen unchanged. Both dialogs are MessageDialogFragment instances shown through
 * the activity's support fragment manager, each with a DismissDialogAction as its confirm
 * listener.
 */
package app.cynetia;


import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;


import app.ViewIds;
import app.dialog.MessageDialogFragment;
import unnamed.DismissDialogAction;
import app.util.ViewUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public final class CyneTiaEmailStateObserver<T> implements Observer {
    public final CyneTiaActivity activity;

    public CyneTiaEmailStateObserver(CyneTiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The cast assumes the observed LiveData carries an Integer, as the status LiveData of
        // CyneTiaViewModel does.
        Integer it = (Integer) value;
        if (it != null) {
            switch (it) {
                case 0: {
                    EditText share_trip_email_edt = (AppCompatEditText) this.activity.findCachedViewById(ViewIds.share_trip_email_edt);
                    Intrinsics.checkNotNullExpressionValue(share_trip_email_edt, "share_trip_email_edt");
                    share_trip_email_edt.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.edittext_state));
                    AppCompatTextView share_trip_email_warning = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.share_trip_email_warning);
                    Intrinsics.checkNotNullExpressionValue(share_trip_email_warning, "share_trip_email_warning");
                    // Setting an empty string removes any format error left by state 1, so
                    // switching from 1 back to 0 fully resets the field.
                    share_trip_email_warning.setText("");
                    break;
                }
                case 1: {
                    EditText share_trip_email_edt = (AppCompatEditText) this.activity.findCachedViewById(ViewIds.share_trip_email_edt);
                    Intrinsics.checkNotNullExpressionValue(share_trip_email_edt, "share_trip_email_edt");
                    share_trip_email_edt.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.edittext_border_error));
                    AppCompatTextView share_trip_email_warning = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.share_trip_email_warning);
                    Intrinsics.checkNotNullExpressionValue(share_trip_email_warning, "share_trip_email_warning");
                    // State 1 changes only the field's background and the warning text; the share
                    // button is left to the member-list observer.
                    share_trip_email_warning.setText(this.activity.getResources().getString(R.string.share_emailformat_error));
                    break;
                }
                case 2: {
                    AppCompatActivity host = this.activity;
                    // Unlike cases 0 and 1, this case touches no view and only shows a short
                    // message built from the string resource.
                    String message = host.getResources().getString(R.string.nonet_button);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.nonet_button)");
                    ViewUtils.showToast(host, message);
                    break;
                }
                case 3: {
                    String head = this.activity.getResources().getString(R.string.share_invalidpopup_head);
                    Intrinsics.checkNotNullExpressionValue(head, "resources.getString(R.st\u2026.share_invalidpopup_head)");
                    String body = this.activity.getResources().getString(R.string.share_invalidpopup_text);
                    Intrinsics.checkNotNullExpressionValue(body, "resources.getString(R.st\u2026.share_invalidpopup_text)");
                    String ok = this.activity.getResources().getString(R.string.share_invalidpopup_ok);
                    Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.st\u2026ng.share_invalidpopup_ok)");
                    // newInstance receives the head text, the ok label, an empty string and the
                    // body text, in that order.
                    MessageDialogFragment dialog = MessageDialogFragment.newInstance(head, ok, "", body);
                    // The first constructor argument is 0 here and 1 in the success case; the
                    // dialog is passed so the action can reach it.
                    dialog.setOnConfirmListener(new DismissDialogAction(0, dialog));
                    // Shown under the tag "SecondCitizenLevel", the same tag the success dialog
                    // uses.
                    dialog.show(this.activity.getSupportFragmentManager(), "SecondCitizenLevel");
                    break;
                }
                case 4: {
                    // Returns before reading any string if a fragment tagged "FirstCitizenLevel"
                    // is already in the support fragment manager.
                    if (this.activity.getSupportFragmentManager().findFragmentByTag("FirstCitizenLevel") != null) {
                        return;
                    }
                    String head = this.activity.getResources().getString(R.string.share_successpopup_head);
                    Intrinsics.checkNotNullExpressionValue(head, "resources.getString(R.st\u2026.share_successpopup_head)");
                    String body = this.activity.getResources().getString(R.string.share_successpopup_text);
                    Intrinsics.checkNotNullExpressionValue(body, "resources.getString(R.st\u2026.share_successpopup_text)");

                    String ok = this.activity.getResources().getString(R.string.share_successpopup_ok);
                    Intrinsics.checkNotNullExpressionValue(ok, "resources.getString(R.st\u2026ng.share_successpopup_ok)");
                    MessageDialogFragment dialog = MessageDialogFragment.newInstance(head, ok, "", body);
                    dialog.setOnConfirmListener(new DismissDialogAction(1, dialog));
                    dialog.show(this.activity.getSupportFragmentManager(), "SecondCitizenLevel");
                    break;
                }
            }
        }
    }
}
