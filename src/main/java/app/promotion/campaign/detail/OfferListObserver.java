/*
 * Renders the offer list posted by the view model onto the campaign detail screen. A null list is
 * ignored. Otherwise loading stops, and if the activity has no adapter yet, only the recycler view
 * setup runs. Once an adapter exists, offers are sorted by price, and the cheapest one fills the
 * header with its price, booking and travel date ranges and a price sentence. An empty list hides
 * the list and the header instead, and in both cases the sorted list is handed to the adapter
 * last.
 */
package app.promotion.campaign.detail;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.text.DecimalFormat;
import java.util.List;

import androidx.lifecycle.Observer;
import app.ViewIds;
import app.home.adapter.FlightPathAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.util.ViewUtils;

public final class OfferListObserver<T> implements Observer<List<? extends HomeOfferModel>> {
    public final CampaignDetailActivity activity;

    public OfferListObserver(CampaignDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(List<? extends HomeOfferModel> itemList){
        // A null list changes nothing, not even the loading indicator.
        if(itemList != null){
            final LoadingContentWidgetInApp loadingView = (LoadingContentWidgetInApp) activity.findCachedViewById(ViewIds.loading);
            loadingView.stopLoading();

            // This branch only calls setupRecyclerView, so the sorting and header filling below
            // run only once the adapter exists.
            if(activity.campaignAdapter == null) activity.setupRecyclerView();
            else{
                // Sorted ascending by numeric price through PriceComparator. For example, the
                // prices "2,500", "999" and "" order as 999, then 2,500, then the blank one. The
                // adapter receives this sorted copy, not the original list.
                final List<HomeOfferModel> sortedItems = CollectionsKt.sortedWith(itemList, new PriceComparator());
                if(!sortedItems.isEmpty()){
                    final RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.recycler_view);
                    ViewUtils.visible(recyclerView);

                    final AppCompatImageView iconPath = (AppCompatImageView) activity.findCachedViewById(ViewIds.icon_flight_path);
                    ViewUtils.visible(iconPath);

                    final AppCompatTextView textPath = (AppCompatTextView) activity.findCachedViewById(ViewIds.text_flight_path);
                    ViewUtils.visible(textPath);

                    // the lowest-priced offer fills the header
                    final HomeOfferModel model = sortedItems.get(0);
                    final AppCompatTextView textPrice = (AppCompatTextView) activity.findCachedViewById(ViewIds.price);
                    // setPrice receives the raw server string, commas included.
                    ViewUtils.setPrice(textPrice, model.getPrice());

                    // Booking dates are shown only when both start and end are non-null and
                    // non-blank. If either one is missing, both the label and the value are
                    // hidden.
                    if(!((model.getBook_start() == null || StringsKt.isBlank(model.getBook_start())) ||
                            (model.getBook_end() == null || StringsKt.isBlank(model.getBook_end())))){
                        final AppCompatTextView textBookDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.date_tichet_booking_day);
                        // Both ends are parsed from the "yyyy-MM-dd HH:mm:ss" form and reformatted
                        // as "dd MMM yyyy", then joined with a dash to form a single range.
                        textBookDate.setText(new StringBuilder()
                                .append(ViewUtils.formatDate(ViewUtils.parseDate(model.getBook_start(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy"))
                                .append(" - ")
                                .append(ViewUtils.formatDate(ViewUtils.parseDate(model.getBook_end(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy")).toString());
                    } else {
                        final AppCompatTextView textBookDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.title_tichet_booking_day);
                        ViewUtils.invisible(textBookDate);
                        final AppCompatTextView textBookDateDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.date_tichet_booking_day);
                        ViewUtils.invisible(textBookDateDate);
                    }

                    // Travel dates follow the same rule as the booking dates: both are shown, or
                    // the label and value are hidden.
                    if(!((model.getFlight_start() == null || StringsKt.isBlank(model.getFlight_start())) ||
                            (model.getFlight_end() == null || StringsKt.isBlank(model.getFlight_end())))){
                        final AppCompatTextView textFlightTime = (AppCompatTextView) activity.findCachedViewById(ViewIds.date_traveling_day);
                        textFlightTime.setText(new StringBuilder()
                                .append(ViewUtils.formatDate(ViewUtils.parseDate(model.getFlight_start(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy"))
                                .append(" - ")
                                .append(ViewUtils.formatDate(ViewUtils.parseDate(model.getFlight_end(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy")).toString());
                    } else{
                        final AppCompatTextView textFlightTime = (AppCompatTextView) activity.findCachedViewById(ViewIds.title_traveling_day);
                        ViewUtils.invisible(textFlightTime);
                        final AppCompatTextView textFlightTimeDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.date_traveling_day);
                        ViewUtils.invisible(textFlightTimeDate);
                    }

                    // A blank price hides the detail sentence, though the header price above has
                    // already been set either way.
                    if(StringsKt.isBlank(model.getPrice())){
                        final AppCompatTextView textDetail = (AppCompatTextView) activity.findCachedViewById(ViewIds.detail_campaign);
                        ViewUtils.invisible(textDetail);
                    } else{
                        final AppCompatTextView textDetail = (AppCompatTextView) activity.findCachedViewById(ViewIds.detail_campaign);
                        final StringBuilder detailBuilder = new StringBuilder();

                        detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_01)).append(" ");
                        // Commas are stripped so the string can be parsed as an integer and then
                        // reformatted with grouping.
                        final String price = model.getPrice().replace(",", "");

                        String commaPrice = model.getPrice();
                        final DecimalFormat decimalFormat = new DecimalFormat("#,###");
                        // With comma grouping, both "12500" and "12,500" become "12,500". A value
                        // that Integer.parseInt rejects, such as "99.50" or one above
                        // Integer.MAX_VALUE, keeps the original string.
                        try{
                            commaPrice = decimalFormat.format(Integer.parseInt(price));
                        } catch(Exception ignored){
                        }

                        // The sentence is built as text 01, the price, then text 06, followed by
                        // text 02. A space is added before text 02 only when a currency is set.
                        detailBuilder.append(commaPrice).append(" ");
                        detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_06));
                        if(!(model.getPrice_currency() == null || model.getPrice_currency().isEmpty())) detailBuilder.append(" ");
                        detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_02));
                        textDetail.setText(detailBuilder.toString());
                    }
                } else{
                    // For an empty list, the path row is made invisible and keeps its space, while
                    // the list itself is removed from the layout.
                    final RecyclerView recyclerView = (RecyclerView) activity.findCachedViewById(ViewIds.recycler_view);
                    ViewUtils.gone(recyclerView);

                    final AppCompatImageView iconPath = (AppCompatImageView) activity.findCachedViewById(ViewIds.icon_flight_path);
                    ViewUtils.invisible(iconPath);

                    final AppCompatTextView textPath = (AppCompatTextView) activity.findCachedViewById(ViewIds.text_flight_path);
                    ViewUtils.invisible(textPath);

                    final AppCompatTextView textDetail = (AppCompatTextView) activity.findCachedViewById(ViewIds.detail_campaign);
                    final StringBuilder detailBuilder = new StringBuilder();

                    // Unlike the priced case, a space always follows text 06 here.
                    detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_01)).append(" ");

                    detailBuilder.append("-")
                            .append(" ");
                    detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_06)).append(" ");
                    detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_02));
                    textDetail.setText(detailBuilder.toString());

                    // All date labels and values are hidden, since there is no offer to take them
                    // from.
                    final AppCompatTextView textBookDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.title_tichet_booking_day);
                    ViewUtils.invisible(textBookDate);
                    final AppCompatTextView textBookDateDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.date_tichet_booking_day);
                    ViewUtils.invisible(textBookDateDate);

                    final AppCompatTextView textFlightTime = (AppCompatTextView) activity.findCachedViewById(ViewIds.title_traveling_day);
                    ViewUtils.invisible(textFlightTime);
                    final AppCompatTextView textFlightTimeDate = (AppCompatTextView) activity.findCachedViewById(ViewIds.date_traveling_day);
                    ViewUtils.invisible(textFlightTimeDate);

                    final AppCompatTextView textPrice = (AppCompatTextView) activity.findCachedViewById(ViewIds.price);
                    ViewUtils.invisible(textPrice);

                    final AppCompatTextView textDetail2 = (AppCompatTextView) activity.findCachedViewById(ViewIds.detail_campaign);
                    ViewUtils.invisible(textDetail2);
                }

                // This runs for both empty and non-empty lists, so the adapter always receives the
                // sorted list, even when it is empty. The assert restates that the first-call
                // branch above was not taken.
                final FlightPathAdapter adapter = activity.campaignAdapter;
                assert adapter != null;
                adapter.setItems(sortedItems);
            }
        }
    }
}
