/*
 * Click listener whose onClick does nothing; the fragment given to the constructor is ignored.
 */
package app.home;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
    }

    public PlaceholderClickListener(HomeFragment activity) {
        super();
    }
}
