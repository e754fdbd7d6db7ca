/*
 * Supplies the fragments for a tab pager whose page count is fixed at construction.
 */
package app.ui.adapter;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.trips.flown.FlownTripsFragment;
import app.trips.list.ManageBookingSheetFragment;

final public class TabPagerAdapter extends FragmentStatePagerAdapter {
    final public int pageCount;

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * Page 0 lists the upcoming trips, page 1 the flown ones.
     */
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, and every position other than 0 gets a
        // flown-trips page, so a count of 3 would show two of them.
        return position == 0 ? new ManageBookingSheetFragment() : new FlownTripsFragment();
    }

    public TabPagerAdapter(FragmentManager fm,
                           int pageCount) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.pageCount = pageCount;
    }
}
