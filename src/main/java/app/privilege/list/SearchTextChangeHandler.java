/*
 * Handles search text passed in by the debounced watcher set up in setupSearch. While the field
 * has focus, it rebuilds the suggestion list from fragment.provinces. Regardless of focus, it
 * toggles the clear icon. When the text is empty, it also drops the destination and business
 * filters from searchRequest and reloads the list through refreshDetails.
 */
package app.privilege.list;

import kotlin.text.StringsKt;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.privilege.list.ProvinceAdapter;
import app.model.request.privilege.PrivilegeListRequestModel;
import com.valteno.thaismile.repository.model.responsemodel.promotion.ProvinceModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchTextChangeHandler extends Lambda<Unit> implements Function1<String, Unit> {
    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");

        EditText searchEditText = (AppCompatEditText) this.fragment.findCachedViewById(ViewIds.search_edit_text);
        Intrinsics.checkNotNullExpressionValue(searchEditText, "search_edit_text");
        // Unfocused changes, such as the setText after a suggestion is chosen, skip filtering.
        if(searchEditText.isFocused()) {
            PrivilegeListFragment listFragment = this.fragment;
            List<ProvinceModel> provinces = listFragment.provinces;

            Intrinsics.checkNotNull(provinces);
            ArrayList<ProvinceModel> filteredList = new ArrayList<>();
            Iterator<ProvinceModel> iterator = provinces.iterator();

            // Keeps the provinces whose English or Thai name matches the typed text, ignoring case.
            while(iterator.hasNext()) {
                ProvinceModel province = iterator.next();
                // Example: "chiang" matches the name "Chiang Mai". Empty text matches every
                // province, but the empty-text branch below hides the list again.
                if (StringsKt.contains(province.getName_en(), it, true) || StringsKt.contains(province.getName_th(), it, true)) {
                    filteredList.add(province);
                }
            }

            // Replaces the adapter's items in place and redraws them all. provinceAdapter must
            // already be set, or checkNotNull throws.
            if (!filteredList.isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) listFragment.findCachedViewById(ViewIds.recycler_view_search);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_search");
                recyclerView.setVisibility(View.VISIBLE);
                ProvinceAdapter provinceAdapter = listFragment.provinceAdapter;
                Intrinsics.checkNotNull(provinceAdapter);
                provinceAdapter.items.clear();
                provinceAdapter.items.addAll(filteredList);
                provinceAdapter.notifyDataSetChanged();

            } else {
                RecyclerView recyclerView = (RecyclerView) listFragment.findCachedViewById(ViewIds.recycler_view_search);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_search");
                // With no match, the list is hidden rather than shown empty.
                recyclerView.setVisibility(View.GONE);
            }
        }
        if (it.length() > 0)
        {
            AppCompatImageView searchDel = (AppCompatImageView) this.fragment.findCachedViewById(ViewIds.search_del);
            Intrinsics.checkNotNullExpressionValue(searchDel, "search_del");
            searchDel.setVisibility(View.VISIBLE);
        } else {
            AppCompatImageView searchDel = (AppCompatImageView) this.fragment.findCachedViewById(ViewIds.search_del);
            Intrinsics.checkNotNullExpressionValue(searchDel, "search_del");
            // INVISIBLE keeps the icon's space in the layout, so the field does not shift.
            searchDel.setVisibility(View.INVISIBLE);

            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedViewById(ViewIds.recycler_view_search);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_search");
            recyclerView.setVisibility(View.GONE);

            PrivilegeListRequestModel requestModel = this.fragment.searchRequest;
            Intrinsics.checkNotNull(requestModel);
            // Clearing the text removes both place filters but keeps the type filter, then reloads
            // with what remains.
            requestModel.destinationId = null;
            requestModel.businessName = null;

            PrivilegeListFragment.refreshDetails(this.fragment);
        }

        return Unit.INSTANCE;
    }



    public final PrivilegeListFragment fragment;

    public SearchTextChangeHandler(PrivilegeListFragment fragment) {
        // The 1 passed to super is the arity, matching Function1's single argument.
        super(1);
        this.fragment = fragment;
    }
}
