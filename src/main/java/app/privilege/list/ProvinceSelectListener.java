/*
 * Applies a tapped search suggestion to the shared request and reloads the list. An item of type
 * business_name becomes a business-name filter, and any other item becomes a destination id. The
 * other field is cleared, so only one of the two is ever set. The method then hides the
 * suggestions and keyboard, calls refreshDetails, and puts the chosen name in the search field.
 */
package app.privilege.list;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.privilege.list.ProvinceAdapter;
import app.model.request.privilege.PrivilegeListRequestModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProvinceSelectListener implements ProvinceAdapter.ProvinceSelectListener {
    @Override
    public void onProvinceSelected(ProvinceModel item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        PrivilegeListRequestModel requestModel;
        if (Intrinsics.areEqual(item.getType(), "business_name")) {
            requestModel = this.fragment.searchRequest;
            Intrinsics.checkNotNull(requestModel);
            requestModel.businessName = item.getName();
            requestModel.destinationId = null;
        } else {
            requestModel = this.fragment.searchRequest;
            Intrinsics.checkNotNull(requestModel);
            // parseInt throws NumberFormatException for a non-numeric id, before any view changes.
            requestModel.destinationId = Integer.parseInt(item.getId());
            requestModel.businessName = null;
        }

        RecyclerView recyclerView = (RecyclerView)this.fragment.findCachedViewById(ViewIds.recycler_view_search);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_search");
        recyclerView.setVisibility(View.GONE);
        this.fragment.hideKeyboard();

        // Reloads only after the request holds the chosen filter.
        PrivilegeListFragment.refreshDetails(this.fragment);

        AppCompatEditText searchEditText = (AppCompatEditText)this.fragment.findCachedViewById(ViewIds.search_edit_text);
        // Focus is dropped before setText so SearchTextChangeHandler, which filters only while the
        // field is focused, does not reopen suggestions for the chosen name.
        searchEditText.clearFocus();
        searchEditText = (AppCompatEditText)this.fragment.findCachedViewById(ViewIds.search_edit_text);
        searchEditText.setText(item.getName());



    }

    public final PrivilegeListFragment fragment;

    public ProvinceSelectListener(PrivilegeListFragment fragment) {
        this.fragment = fragment;
    }

}
