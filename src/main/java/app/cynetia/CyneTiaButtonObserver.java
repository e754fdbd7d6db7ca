/*
 * Restyles the share form of CyneTiaActivity each time the observed member list changes. A null
 * list changes nothing. An empty list hides the lottie_name animation, gives the name layout the
 * plain bordered background and disables the share button. A non-empty list hides the same
 * animation, enables the e-mail field, switches the name layout to the success background and sets
 * the share button from the current e-mail and name texts. Views are looked up again through the
 * activity's findCachedViewById on every change, so the observer keeps no view state of its own.
 */
package app.cynetia;


import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.cynetia.CyneTiaActivity;

import java.util.List;


import app.ViewIds;
import app.util.ViewUtils;
import androidx.core.content.ContextCompat;

public final class CyneTiaButtonObserver<T> implements Observer {
    public final CyneTiaActivity activity;

    public CyneTiaButtonObserver(CyneTiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The cast assumes the observed LiveData carries a List; a value of any other type throws
        // ClassCastException here.
        List list = (List) value;
        if (list != null) {
            boolean empty = list.isEmpty();
            boolean enabled = false;
            if (empty) {
                LottieAnimationView lottie_name = (LottieAnimationView) this.activity.findCachedViewById(ViewIds.lottie_name);
                Intrinsics.checkNotNullExpressionValue(lottie_name, "lottie_name");
                ViewUtils.invisible(lottie_name);
                ConstraintLayout nameLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.share_trip_name_layout);
                Intrinsics.checkNotNullExpressionValue(nameLayout, "share_trip_name_layout");
                nameLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.edittext_border_with_bg));
                Button shareButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.share_trip_btn);
                Intrinsics.checkNotNullExpressionValue(shareButton, "share_trip_btn");
                shareButton.setEnabled(false);

            } else if (!list.isEmpty()) {
                LottieAnimationView lottie_name = (LottieAnimationView) this.activity.findCachedViewById(ViewIds.lottie_name);
                Intrinsics.checkNotNullExpressionValue(lottie_name, "lottie_name");
                ViewUtils.invisible(lottie_name);
                AppCompatEditText emailEdit = (AppCompatEditText) this.activity.findCachedViewById(ViewIds.share_trip_email_edt);
                Intrinsics.checkNotNullExpressionValue(emailEdit, "share_trip_email_edt");
                // The e-mail field is enabled only once members exist; the empty-list branch
                // leaves its enabled state as it was.
                emailEdit.setEnabled(true);
                ConstraintLayout nameLayout = (ConstraintLayout) this.activity.findCachedViewById(ViewIds.share_trip_name_layout);
                Intrinsics.checkNotNullExpressionValue(nameLayout, "share_trip_name_layout");
                nameLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.edittext_border_with_bg_success));
                Button shareButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.share_trip_btn);
                Intrinsics.checkNotNullExpressionValue(shareButton, "share_trip_btn");

                // The button is enabled only when both the e-mail and the name are filled in.
                if (!list.isEmpty()) {
                    emailEdit = (AppCompatEditText) this.activity.findCachedViewById(ViewIds.share_trip_email_edt);
                    Intrinsics.checkNotNullExpressionValue(emailEdit, "share_trip_email_edt");
                    CharSequence email = emailEdit.getText();
                    // A null or zero-length e-mail leaves enabled false, and the name view is not
                    // read at all.
                    if (email != null && email.length() != 0) {
                        AppCompatTextView nameView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.share_trip_name);
                        Intrinsics.checkNotNullExpressionValue(nameView, "share_trip_name");
                        CharSequence name = nameView.getText();
                        if (name != null && name.length() != 0) {
                            enabled = true;
                        }
                    }
                }

                // This runs whatever the checks found, so a button enabled by an earlier list is
                // disabled again once either field is empty.
                shareButton.setEnabled(enabled);
            }
        }

    }
}
