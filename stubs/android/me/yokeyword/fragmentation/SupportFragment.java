package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Fragmentation library's SupportFragment (not served here): the visibility
 * hooks the app overrides, called when a resumed fragment is shown or hidden.
 */
public class SupportFragment extends Fragment {

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onSupportInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            if (hidden) {
                onSupportInvisible();
            } else {
                onSupportVisible();
            }
        }
    }
}
