/*
 * A two-page pager adapter. Position 0 holds the privilege search list and every other position
 * holds the nearby privilege list. Each page fragment is built on first request, then kept in a
 * field and returned again on later calls.
 */
package app.privilege.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PrivilegePagerAdapter extends FragmentPagerAdapter {
    public PrivilegeListFragment searchPage;
    public NearbyPrivilegeListFragment privilegePage;

    public PrivilegePagerAdapter(FragmentManager fragment, int behavior) {
        super(fragment, behavior);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    // Number of pages
    @Override
    public int getCount() {
        return 2;
    }

    // Page fragment for the given position, created on first use
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        // Any position other than 0, including one beyond getCount, returns the nearby page.
        if (position != 0) {
            if (privilegePage == null) {
                privilegePage = new NearbyPrivilegeListFragment();
            }
            fragment = privilegePage;
        } else {
            if (searchPage == null) {
                searchPage = new PrivilegeListFragment();
            }
            fragment = searchPage;
        }
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }
}
