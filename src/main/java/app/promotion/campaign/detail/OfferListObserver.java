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

public final class OfferListObserver<T> implements Observer<List<? extends HomeOfferModel>> {
    public final CampaignDetailActivity activity;

    public OfferListObserver(CampaignDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(List<? extends HomeOfferModel> itemList){
        if(itemList != null){
            final LoadingContentWidgetInApp loadingView = (LoadingContentWidgetInApp) activity.findViewCached(ViewIds.loading);
            loadingView.stopLoading();

            if(activity.campaignAdapter == null) activity.setupRecyclerView();
            else{
                final List<HomeOfferModel> sortedItems = CollectionsKt.sortedWith(itemList, new PriceComparator());
                if(!sortedItems.isEmpty()){
                    final RecyclerView recyclerView = (RecyclerView) activity.findViewCached(ViewIds.recycler_view);
                    s.h.b.b.d0.d.x0(recyclerView);

                    final AppCompatImageView iconPath = (AppCompatImageView) activity.findViewCached(ViewIds.icon_flight_path);
                    s.h.b.b.d0.d.x0(iconPath);

                    final AppCompatTextView textPath = (AppCompatTextView) activity.findViewCached(ViewIds.text_flight_path);
                    s.h.b.b.d0.d.x0(textPath);

                    // the lowest-priced offer fills the header
                    final HomeOfferModel model = sortedItems.get(0);
                    final AppCompatTextView textPrice = (AppCompatTextView) activity.findViewCached(ViewIds.price);
                    s.h.b.b.d0.d.i0(textPrice, model.getPrice());

                    if(!((model.getBook_start() == null || StringsKt.isBlank(model.getBook_start())) ||
                            (model.getBook_end() == null || StringsKt.isBlank(model.getBook_end())))){
                        final AppCompatTextView textBookDate = (AppCompatTextView) activity.findViewCached(ViewIds.date_tichet_booking_day);
                        textBookDate.setText(new StringBuilder()
                                .append(s.h.b.b.d0.d.w0(s.h.b.b.d0.d.r0(model.getBook_start(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy"))
                                .append(" - ")
                                .append(s.h.b.b.d0.d.w0(s.h.b.b.d0.d.r0(model.getBook_end(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy")).toString());
                    } else {
                        final AppCompatTextView textBookDate = (AppCompatTextView) activity.findViewCached(ViewIds.title_tichet_booking_day);
                        s.h.b.b.d0.d.H(textBookDate);
                        final AppCompatTextView textBookDateDate = (AppCompatTextView) activity.findViewCached(ViewIds.date_tichet_booking_day);
                        s.h.b.b.d0.d.H(textBookDateDate);
                    }

                    if(!((model.getFlight_start() == null || StringsKt.isBlank(model.getFlight_start())) ||
                            (model.getFlight_end() == null || StringsKt.isBlank(model.getFlight_end())))){
                        final AppCompatTextView textFlightTime = (AppCompatTextView) activity.findViewCached(ViewIds.date_traveling_day);
                        textFlightTime.setText(new StringBuilder()
                                .append(s.h.b.b.d0.d.w0(s.h.b.b.d0.d.r0(model.getFlight_start(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy"))
                                .append(" - ")
                                .append(s.h.b.b.d0.d.w0(s.h.b.b.d0.d.r0(model.getFlight_end(),
                                        "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy")).toString());
                    } else{
                        final AppCompatTextView textFlightTime = (AppCompatTextView) activity.findViewCached(ViewIds.title_traveling_day);
                        s.h.b.b.d0.d.H(textFlightTime);
                        final AppCompatTextView textFlightTimeDate = (AppCompatTextView) activity.findViewCached(ViewIds.date_traveling_day);
                        s.h.b.b.d0.d.H(textFlightTimeDate);
                    }

                    if(StringsKt.isBlank(model.getPrice())){
                        final AppCompatTextView textDetail = (AppCompatTextView) activity.findViewCached(ViewIds.detail_campaign);
                        s.h.b.b.d0.d.H(textDetail);
                    } else{
                        final AppCompatTextView textDetail = (AppCompatTextView) activity.findViewCached(ViewIds.detail_campaign);
                        final StringBuilder detailBuilder = new StringBuilder();

                        detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_01)).append(" ");
                        final String price = model.getPrice().replace(",", "");

                        String commaPrice = model.getPrice();
                        final DecimalFormat decimalFormat = new DecimalFormat("#,###");
                        try{
                            commaPrice = decimalFormat.format(Integer.parseInt(price));
                        } catch(Exception ignored){
                        }

                        detailBuilder.append(commaPrice).append(" ");
                        detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_06));
                        if(!(model.getPrice_currency() == null || model.getPrice_currency().isEmpty())) detailBuilder.append(" ");
                        detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_02));
                        textDetail.setText(detailBuilder.toString());
                    }
                } else{
                    final RecyclerView recyclerView = (RecyclerView) activity.findViewCached(ViewIds.recycler_view);
                    s.h.b.b.d0.d.I(recyclerView);

                    final AppCompatImageView iconPath = (AppCompatImageView) activity.findViewCached(ViewIds.icon_flight_path);
                    s.h.b.b.d0.d.H(iconPath);

                    final AppCompatTextView textPath = (AppCompatTextView) activity.findViewCached(ViewIds.text_flight_path);
                    s.h.b.b.d0.d.H(textPath);

                    final AppCompatTextView textDetail = (AppCompatTextView) activity.findViewCached(ViewIds.detail_campaign);
                    final StringBuilder detailBuilder = new StringBuilder();

                    detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_01)).append(" ");

                    detailBuilder.append("-")
                            .append(" ");
                    detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_06)).append(" ");
                    detailBuilder.append(activity.getResources().getString(R.string.campaignpr_text_02));
                    textDetail.setText(detailBuilder.toString());

                    final AppCompatTextView textBookDate = (AppCompatTextView) activity.findViewCached(ViewIds.title_tichet_booking_day);
                    s.h.b.b.d0.d.H(textBookDate);
                    final AppCompatTextView textBookDateDate = (AppCompatTextView) activity.findViewCached(ViewIds.date_tichet_booking_day);
                    s.h.b.b.d0.d.H(textBookDateDate);

                    final AppCompatTextView textFlightTime = (AppCompatTextView) activity.findViewCached(ViewIds.title_traveling_day);
                    s.h.b.b.d0.d.H(textFlightTime);
                    final AppCompatTextView textFlightTimeDate = (AppCompatTextView) activity.findViewCached(ViewIds.date_traveling_day);
                    s.h.b.b.d0.d.H(textFlightTimeDate);

                    final AppCompatTextView textPrice = (AppCompatTextView) activity.findViewCached(ViewIds.price);
                    s.h.b.b.d0.d.H(textPrice);

                    final AppCompatTextView textDetail2 = (AppCompatTextView) activity.findViewCached(ViewIds.detail_campaign);
                    s.h.b.b.d0.d.H(textDetail2);
                }

                final FlightPathAdapter adapter = activity.campaignAdapter;
                assert adapter != null;
                adapter.setItems(sortedItems);
            }
        }
    }
}
