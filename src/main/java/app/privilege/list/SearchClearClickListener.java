/*
 * A click handler for the search page's clear button. It hides the button, removes focus from the
 * search field, empties the field's text and closes the keyboard.
 */
package app.privilege.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClearClickListener implements View.OnClickListener {
    public final PrivilegeListFragment fragment;

    public SearchClearClickListener(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppCompatImageView searchDel = (AppCompatImageView) fragment.findCachedViewById(ViewIds.search_del);
        Intrinsics.checkNotNullExpressionValue(searchDel, "search_del");
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout, so neighbouring views do
        // not move.
        searchDel.setVisibility(View.INVISIBLE);
        ((AppCompatEditText) fragment.findCachedViewById(ViewIds.search_edit_text)).clearFocus();
        ((AppCompatEditText) fragment.findCachedViewById(ViewIds.search_edit_text)).setText("");
        // The keyboard is hidden last, after the field has lost focus and its text has been
        // cleared.
        fragment.hideKeyboard();
    }
}
