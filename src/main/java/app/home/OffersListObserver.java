/*
 * Observes the offers list and rebuilds the home offer carousel on every non-null emission. The
 * list is copied into a new OfferAdapter shown in a horizontal RecyclerView that snaps one page at
 * a time. An empty list hides the offer title, icon and carousel. A null value is ignored and
 * leaves the views as they were.
 */
package app.home;


import android.view.View;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

import androidx.recyclerview.widget.PagerSnapHelper;

import app.ViewIds;
import app.ui.adapter.OfferAdapter;
import app.util.ViewUtils;

public final class OffersListObserver<T> implements Observer {

    @Override
    public void onChanged(Object value) {
        List<? extends HomeOfferModel> received = (List<? extends HomeOfferModel>) value;
        if (received != null) {
            // A mutable copy, so the adapter does not hold the list that was emitted.
            List<HomeOfferModel> list = (List<HomeOfferModel>) CollectionsKt.toMutableList(received);
            RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.recycler_view);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            recyclerView.setItemViewCacheSize(5);
            OfferAdapter offerAdapter = new OfferAdapter(list);
            // Stable IDs must be set before setAdapter, because RecyclerView rejects the change
            // once the adapter has registered observers.
            offerAdapter.setHasStableIds(true);
            recyclerView.setAdapter(offerAdapter);
            recyclerView.setLayoutManager(layoutManager);
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
            // Clearing the fling listener first is required, because attachToRecyclerView throws
            // if one is already set. That happens from the second emission on, since the earlier
            // snap helper stays attached.
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);

            // The title and icon become invisible but keep their space, while the carousel is
            // removed from layout. The empty seed list therefore hides the section until offers
            // arrive.
            if (received.isEmpty()) {
                AppCompatTextView offerTv = (AppCompatTextView) activity.findCachedViewById(ViewIds.offer_tv);
                Intrinsics.checkNotNullExpressionValue(offerTv, "offer_tv");
                ViewUtils.invisible(offerTv);
                AppCompatImageView offerIv = (AppCompatImageView) activity.findCachedViewById(ViewIds.offer_iv);
                Intrinsics.checkNotNullExpressionValue(offerIv, "offer_iv");
                ViewUtils.invisible(offerIv);
                ViewUtils.gone(recyclerView);
            } else {
                AppCompatTextView offerTv = (AppCompatTextView) activity.findCachedViewById(ViewIds.offer_tv);
                Intrinsics.checkNotNullExpressionValue(offerTv, "offer_tv");
                ViewUtils.visible(offerTv);
                AppCompatImageView offerIv = (AppCompatImageView) activity.findCachedViewById(ViewIds.offer_iv);
                Intrinsics.checkNotNullExpressionValue(offerIv, "offer_iv");
                ViewUtils.visible(offerIv);
                ViewUtils.visible(recyclerView);
            }
        }
    }

    public OffersListObserver(HomeFragment activity) {
        super();
        this.activity = activity;
    }

    public final HomeFragment activity;
}
