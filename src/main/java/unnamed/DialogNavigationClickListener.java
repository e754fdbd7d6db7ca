/*
 * Navigates away from a ManageBookingSheetFragment's bottom sheet. Each id first dismisses the
 * sheet through the fragment's static getBottomSheetDialog accessor, then starts a screen from the
 * fragment's host activity. Ids 0 and 1 both open manage booking, and ids 2 and 3 both open
 * CheckInWithNumberActivity. Any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.trips.list.ManageBookingSheetFragment;
import com.valteno.thaismile.modules.checkin.CheckInWithNumberActivity;
import com.valteno.thaismile.modules.managebooking.ManageBookingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogNavigationClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public DialogNavigationClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (id == 0) {
            // The sheet is dismissed before the activity lookup. If the fragment is detached, the
            // sheet is already closed by the time the null check below fails.
            ManageBookingSheetFragment.getBottomSheetDialog((ManageBookingSheetFragment) this.owner).dismiss();
            FragmentActivity activity = ((ManageBookingSheetFragment) this.owner).getActivity();
            // getActivity returns null when the fragment is not attached to an activity, and
            // checkNotNull then fails instead of starting the screen.
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            ManageBookingActivity.startManageBooking(activity);
        } else if (id == 1) {
            ManageBookingSheetFragment.getBottomSheetDialog((ManageBookingSheetFragment) this.owner).dismiss();
            FragmentActivity activity = ((ManageBookingSheetFragment) this.owner).getActivity();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            ManageBookingActivity.startManageBooking(activity);
        } else if (id == 2) {
            ManageBookingSheetFragment.getBottomSheetDialog((ManageBookingSheetFragment) this.owner).dismiss();
            FragmentActivity activity = ((ManageBookingSheetFragment) this.owner).getActivity();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            // This branch follows the same dismiss-then-start order as ids 0 and 1 and differs
            // only in the screen it starts.
            CheckInWithNumberActivity.start(activity);
        } else if (id == 3) {
            ManageBookingSheetFragment.getBottomSheetDialog((ManageBookingSheetFragment) this.owner).dismiss();
            FragmentActivity activity = ((ManageBookingSheetFragment) this.owner).getActivity();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            CheckInWithNumberActivity.start(activity);
        } else {
            throw null;
        }
    }
}
