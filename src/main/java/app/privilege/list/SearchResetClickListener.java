/*
 * A click handler for the nearby page's clear button. It performs the same steps as the search
 * page's handler: it hides the clear icon, removes focus from the search field, empties the field
 * and closes the keyboard.
 */
package app.privilege.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResetClickListener implements View.OnClickListener {
    public final NearbyPrivilegeListFragment fragment;

    public SearchResetClickListener(NearbyPrivilegeListFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView searchDel = (AppCompatImageView) fragment.findCachedViewById(ViewIds.search_del);
        Intrinsics.checkNotNullExpressionValue(searchDel, "search_del");
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so the search field does
        // not shift when the icon disappears.
        searchDel.setVisibility(View.INVISIBLE);
        ((AppCompatEditText) fragment.findCachedViewById(ViewIds.search_edit_text)).clearFocus();
        ((AppCompatEditText) fragment.findCachedViewById(ViewIds.search_edit_text)).setText("");
        // Uses the fragment's own hideKeyboard, the same method its touch listener calls.
        fragment.hideKeyboard();
    }
}
