/*
 * Reacts to the check-in view model's integer state by toggling the confirm button and, on state
 * 3, opening the air transport screen. States 0 and 2 enable the button, 1 disables it, and 3
 * enables it before reading the url and authorization from the details LiveData.
 * CheckInNumberHandler fills that LiveData before it posts 3. A null value or any other number
 * leaves the screen untouched.
 */
package app.checkin;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valteno.thaismile.modules.checkin.CheckInAirTransportActivity;
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity;
import com.valteno.thaismile.repository.model.responsemodel.SimpleModelResponse;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInStateObserver<T> implements Observer<Integer> {

    public final CheckInWithNumberActivity activity;

    public CheckInStateObserver(CheckInWithNumberActivity checkInWithNumberActivity) {
        this.activity = checkInWithNumberActivity;
    }

    @Override
    public void onChanged(Integer num) {
        // State 0 is the initial value set by CountStateFactory, so the button starts out enabled.
        if (num != null && num.intValue() == 0) {
            AppCompatButton confirmButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.confirm_button);
            Intrinsics.checkNotNullExpressionValue(confirmButton, "confirm_button");
            confirmButton.setEnabled(true);
            return;
        }
        if (num != null && num.intValue() == 1) {
            AppCompatButton confirmButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.confirm_button);
            Intrinsics.checkNotNullExpressionValue(confirmButton, "confirm_button");
            confirmButton.setEnabled(false);
        } else if (num != null && num.intValue() == 2) {
            AppCompatButton confirmButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.confirm_button);
            Intrinsics.checkNotNullExpressionValue(confirmButton, "confirm_button");
            confirmButton.setEnabled(true);
        } else if (num != null && num.intValue() == 3) {
            AppCompatButton confirmButton = (AppCompatButton) this.activity.findCachedViewById(ViewIds.confirm_button);
            Intrinsics.checkNotNullExpressionValue(confirmButton, "confirm_button");
            confirmButton.setEnabled(true);
            CheckInWithNumberActivity numberActivity = this.activity;
            // The details are read twice through the view model, and both reads return the same
            // stored response. Each checkNotNull throws if the details, the url or the
            // authorization is null, so state 3 must only follow a successful parse. The number
            // handler posts the details before it posts 3, and that order is what makes the
            // details available here.
            Object details = ((MutableLiveData) CheckInWithNumberActivity.viewModelOf(numberActivity).detailsStateLazy.getValue()).getValue();
            Intrinsics.checkNotNull(details);
            String url = ((SimpleModelResponse) details).getUrl();
            Intrinsics.checkNotNull(url);
            Object detailsAgain = ((MutableLiveData) CheckInWithNumberActivity.viewModelOf(this.activity).detailsStateLazy.getValue()).getValue();
            Intrinsics.checkNotNull(detailsAgain);
            String authorization = ((SimpleModelResponse) detailsAgain).getAuthorization();
            Intrinsics.checkNotNull(authorization);
            // Starts the next screen from the number activity with the looked-up url and
            // authorization.
            CheckInAirTransportActivity.start(numberActivity, url, authorization);
        }
    }
}
