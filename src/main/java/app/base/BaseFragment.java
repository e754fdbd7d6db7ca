package app.base;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the app's fragments: setupActions and onViewReady run once the host activity is
 * created, onVisible when the fragment shows, and the view lookups are cached by id.
 */
public abstract class BaseFragment extends SupportFragment {

    private final HashMap<Integer, View> viewCache = new HashMap<>();

    public abstract void setupActions();

    public void onViewReady() {
    }

    public void onVisible() {
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean isReady() {
        return getView() != null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewReady();
        setupActions();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /** Hides the soft keyboard from whatever view of the host activity has the focus. */
    public void hideKeyboard() {
        android.app.Activity activity = getActivity();
        View focus = activity != null ? activity.getCurrentFocus() : null;
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
