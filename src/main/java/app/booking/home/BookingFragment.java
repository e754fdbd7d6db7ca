/*
 * A fragment with no setup or actions of its own. It inflates fragment_booking, and each time it
 * becomes visible it opens the booking main page from its host activity.
 */
package app.booking.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseFragment;

import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.booking.main.BookingMainPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BookingFragment extends BaseFragment {
    @Override
    public void onViewReady() {
    }

    @Override
    public void setupActions() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_booking, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        FragmentActivity activity = this.getActivity();
        // If the fragment has no host activity at this point, this throws before any launch.
        Intrinsics.checkNotNull(activity);
        // This runs on every visibility change to visible, so the main page is launched again each
        // time.
        BookingMainPageActivity.launch(activity);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }
}
