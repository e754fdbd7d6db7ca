package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Stand-in for the Fragmentation library's SupportActivity (not served here): the members the
 * app calls, done with the FragmentManager. Root fragments share one container; one is shown.
 */
public class SupportActivity extends AppCompatActivity {

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (!fragment.isAdded()) {
                transaction.add(containerId, fragment, fragment.getClass().getName());
            }
            if (i == showPosition) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * Shows this root fragment and hides the others in its container.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : getSupportFragmentManager().getFragments()) {
            if (other != fragment && other.getId() == fragment.getId()) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commitNow();
    }
}
