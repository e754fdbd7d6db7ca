/*
 * Handles a click on an offer card by reading the offer at the holder's current position. If that
 * offer has a link, it either shows a no-network toast or opens WebActivity with the link and a
 * localized title. After that, every click logs a click_offer_detail Firebase event with content
 * type home and detail_id "id", whether or not a page was opened.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.web.WebActivity;
import app.core.AnalyticsHelper;
import app.core.LocaleHelper;
import app.session.AppContext;
import org.jetbrains.annotations.NotNull;
import app.util.ViewUtils;

public final class OfferClickListener
        implements View.OnClickListener {
    @Override
    public final void onClick(@NotNull View view) {
        // The position is read at click time, so it follows the item even if the list moved after
        // the holder was created.
        String linkUrl = this.adapter.offers.get(this.holder.getAdapterPosition()).getLinkURL();
        if (linkUrl != null) {
            Object systemService = AppContext.instance.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
            // The device counts as online only when a ConnectivityManager exists, it has active
            // network info, and that network reports connected. If any of these is missing, the
            // no-network toast is shown.
            if (!(connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isConnected() : false)) {
                Context context = view.getContext();
                Context viewContext = view.getContext();
                Resources resources = LocaleHelper.onAttach(viewContext).getResources();
                // If LocaleHelper yields no resources, the toast text is null.
                Toast.makeText(context, resources != null ? resources.getString(R.string.nonet_bg_text_01) : null, Toast.LENGTH_SHORT).show();
            } else {
                WebActivity.Companion companion = WebActivity.Companion;
                // The web screen is started from the parent RecyclerView's context, while the
                // title string comes from the clicked view's context.
                Context parentContext = this.parent.getContext();
                WebActivity.Companion builder = companion.with(parentContext);
                Context viewContext = view.getContext();
                String string = LocaleHelper.onAttach(viewContext).getResources().getString(R.string.home_text_02);
                builder.withTitle(string);
                builder.withUrl(linkUrl);
                builder.launch();
            }
        }
        // The analytics step runs after both branches, and also when linkUrl is null.
        AnalyticsHelper.Companion analyticsCompanion = AnalyticsHelper.Companion;
        String detailId = "id";
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.analytics;
        Bundle bundle = new Bundle();
        ViewUtils.putContentType(bundle, "home");
        bundle.putString("detail_id", detailId);
        String analyticName = "click_offer_detail";
        firebaseAnalytics.logEvent(analyticName, bundle);
    }

    public OfferClickListener(OfferAdapter offerAdapter, OfferAdapter.OfferViewHolder offerViewHolder, ViewGroup viewGroup) {
        this.adapter = offerAdapter;
        this.holder = offerViewHolder;
        this.parent = viewGroup;
    }

    public final OfferAdapter adapter;
    public final OfferAdapter.OfferViewHolder holder;
    public final ViewGroup parent;
}
