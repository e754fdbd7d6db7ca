/*
 * Keeps a TabLayout's selected tab in step with ViewPager page changes through the Material
 * listener it extends, and holds the booking activity it was given.
 */
package app.managebooking;

import com.google.android.material.tabs.TabLayout;
import com.valteno.thaismile.modules.managebooking.BookingWithLoginActivity;

public final class BookingTabListener extends TabLayout.TabLayoutOnPageChangeListener {

    public final BookingWithLoginActivity activity;

    public BookingTabListener(TabLayout tabLayout, BookingWithLoginActivity activity) {
        super(tabLayout);
        this.activity = activity;
    }
}
