/*
 * Redraws the passenger picker each time the view model re-emits its PassengerModel, and ignores
 * null values. Confirm is enabled only while getTotalWithInfant is above zero. For each of the
 * five passenger types, the minus icon is orange and clickable at a count of 1 or more, and grey
 * and not clickable at 0, so a count at 0 stops taking minus taps. The counts are then written
 * into their text views, with every view taken from the activity's findCachedViewById.
 */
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
 * Holds only the activity. The same model object arrives on every emission, so the whole screen is
 * rebuilt from it each time rather than updated piece by piece.
 */
public final class PassengerModelObserver<T> implements Observer<T> {
    public final PassengerPickerActivity activity;

    public PassengerModelObserver(PassengerPickerActivity passengerPickerActivity) {
        this.activity = passengerPickerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T value) {
        // Unchecked cast: register this only on LiveData holding PassengerModel.
        PassengerModel model = (PassengerModel) value;
        if (model != null) {
            AppCompatButton passengerConfirmBtn = (AppCompatButton) this.activity.findCachedViewById(ViewIds.passenger_confirm_btn);
            Intrinsics.checkNotNullExpressionValue(passengerConfirmBtn, "passenger_confirm_btn");
            // A total of 0 disables confirm, so removing the last passenger greys it out on the
            // same emission.
            passengerConfirmBtn.setEnabled(model.getTotalWithInfant() > 0);
            // E.g. an adult count of 1 gives an orange, clickable minus; after a decrement to 0
            // the re-emitted model turns it grey and unclickable.
            if (model.getAdult() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView adultMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv);
                Intrinsics.checkNotNullExpressionValue(adultMinusIv, "adult_minus_iv");
                adultMinusIv.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView adultMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.adult_minus_iv);
                Intrinsics.checkNotNullExpressionValue(adultMinusIv, "adult_minus_iv");
                adultMinusIv.setClickable(false);
            }
            // The child count can reach 0 without a tap here: the view model zeroes children when
            // adultCount drops to 0, and this block then greys the icon.
            if (model.getChild() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView childMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv);
                Intrinsics.checkNotNullExpressionValue(childMinusIv, "child_minus_iv");
                childMinusIv.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView childMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.child_minus_iv);
                Intrinsics.checkNotNullExpressionValue(childMinusIv, "child_minus_iv");
                childMinusIv.setClickable(false);
            }
            // Infants can also drop without a tap, when an adult, senior or student removal leaves
            // fewer of those than infants; the icon follows the trimmed count.
            if (model.getInfant() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView infantMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv);
                Intrinsics.checkNotNullExpressionValue(infantMinusIv, "infant_minus_iv");
                infantMinusIv.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView infantMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.infant_minus_iv);
                Intrinsics.checkNotNullExpressionValue(infantMinusIv, "infant_minus_iv");
                infantMinusIv.setClickable(false);
            }
            // Seniors share adultCount with adults and students in the view model, but this icon
            // follows only the senior count.
            if (model.getSenior() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView seniorMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv);
                Intrinsics.checkNotNullExpressionValue(seniorMinusIv, "senior_minus_iv");
                seniorMinusIv.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView seniorMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.senior_minus_iv);
                Intrinsics.checkNotNullExpressionValue(seniorMinusIv, "senior_minus_iv");
                seniorMinusIv.setClickable(false);
            }
            // The same holds for students: a student count of 0 greys its own minus even while
            // adults remain.
            if (model.getStudent() >= 1) {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv)).setImageResource(R.drawable.ic_minus_circle_orange);
                AppCompatImageView studentMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv);
                Intrinsics.checkNotNullExpressionValue(studentMinusIv, "student_minus_iv");
                studentMinusIv.setClickable(true);
            } else {
                ((AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv)).setImageResource(R.drawable.ic_minus_circle_grey);
                AppCompatImageView studentMinusIv = (AppCompatImageView) this.activity.findCachedViewById(ViewIds.student_minus_iv);
                Intrinsics.checkNotNullExpressionValue(studentMinusIv, "student_minus_iv");
                studentMinusIv.setClickable(false);
            }
            // The text views show raw counts with no cap; the limit of 9 and the message codes
            // live in PassengerViewModel.
            AppCompatTextView adultCountTv = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.adult_count_tv);
            Intrinsics.checkNotNullExpressionValue(adultCountTv, "adult_count_tv");
            adultCountTv.setText(String.valueOf(model.getAdult()));
            AppCompatTextView childCountTv = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.child_count_tv);
            Intrinsics.checkNotNullExpressionValue(childCountTv, "child_count_tv");
            childCountTv.setText(String.valueOf(model.getChild()));
            AppCompatTextView infantCountTv = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.infant_count_tv);
            Intrinsics.checkNotNullExpressionValue(infantCountTv, "infant_count_tv");
            infantCountTv.setText(String.valueOf(model.getInfant()));
            AppCompatTextView seniorCountTv = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.senior_count_tv);
            Intrinsics.checkNotNullExpressionValue(seniorCountTv, "senior_count_tv");
            seniorCountTv.setText(String.valueOf(model.getSenior()));
            AppCompatTextView studentCountTv = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.student_count_tv);
            Intrinsics.checkNotNullExpressionValue(studentCountTv, "student_count_tv");
            studentCountTv.setText(String.valueOf(model.getStudent()));
        }
    }
}
