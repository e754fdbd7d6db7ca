package app.booking.passenger;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.booking.passenger.PassengerPickerActivity;
import com.valteno.thaismile.repository.model.PassengerModel;

import kotlin.jvm.internal.Intrinsics;

import app.ViewIds;

/**
 * Draws a PassengerModel onto the picker screen. Each category's minus icon is orange and
 * clickable at a count of 1 or more, and grey and unclickable at 0, so the screen offers no way to
 * decrement past zero.
 */
public final class PassengerModelObserver<T> implements Observer<T> {
    public final PassengerPickerActivity activity;

    public PassengerModelObserver(PassengerPickerActivity passengerPickerActivity) {
        this.activity = passengerPickerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        // The observed value must be a PassengerModel, or this cast throws. A null value leaves
        // every view unchanged.
        PassengerModel model = (PassengerModel) t;
        if (model != null) {
            AppCompatButton appCompatButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.passenger_confirm_btn);
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "passenger_confirm_btn");
            // Confirm is enabled only while getTotalWithInfant is above zero.
            appCompatButton.setEnabled(model.getTotalWithInfant() > 0);
            // The same threshold of 1 is applied in turn to adult, child, infant, senior and
            // student. Change all five together.
            if (model.getAdult() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "adult_minus_iv");
                appCompatImageView.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "adult_minus_iv");
                appCompatImageView2.setClickable(false);
            }
            if (model.getChild() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "child_minus_iv");
                appCompatImageView3.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView appCompatImageView4 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "child_minus_iv");
                appCompatImageView4.setClickable(false);
            }
            if (model.getInfant() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView appCompatImageView5 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "infant_minus_iv");
                appCompatImageView5.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView appCompatImageView6 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "infant_minus_iv");
                appCompatImageView6.setClickable(false);
            }
            if (model.getSenior() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView appCompatImageView7 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView7, "senior_minus_iv");
                appCompatImageView7.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView appCompatImageView8 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView8, "senior_minus_iv");
                appCompatImageView8.setClickable(false);
            }
            if (model.getStudent() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView appCompatImageView9 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView9, "student_minus_iv");
                appCompatImageView9.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView appCompatImageView10 = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView10, "student_minus_iv");
                appCompatImageView10.setClickable(false);
            }
            // Count texts are rewritten on every emission, even when a count did not change.
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.adult_count_tv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "adult_count_tv");
            appCompatTextView.setText(String.valueOf(model.getAdult()));
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.child_count_tv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "child_count_tv");
            appCompatTextView2.setText(String.valueOf(model.getChild()));
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.infant_count_tv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "infant_count_tv");
            appCompatTextView3.setText(String.valueOf(model.getInfant()));
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.senior_count_tv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "senior_count_tv");
            appCompatTextView4.setText(String.valueOf(model.getSenior()));
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.student_count_tv);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "student_count_tv");
            appCompatTextView5.setText(String.valueOf(model.getStudent()));
        }
    }
}
