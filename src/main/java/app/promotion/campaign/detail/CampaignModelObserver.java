/*
 * Reacts to each campaign value posted by the view model and switches the detail screen between
 * its content and no-data states. The loading indicator is stopped first in every case. A non-null
 * model shows the scroll layout and asks the activity to load details. Null, which the campaign
 * result handler posts for a non-success code or an empty body, shows the no-data layout instead.
 */
package app.promotion.campaign.detail;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;
import com.valteno.thaismile.modules.promotion.CardType;

import androidx.lifecycle.Observer;
import app.ViewIds;
import app.util.ViewUtils;

public final class CampaignModelObserver<T> implements Observer<CampaignModel> {
    public final CampaignDetailActivity activity;

    public CampaignModelObserver(CampaignDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(CampaignModel campaignModel){
        final LoadingContentWidgetInApp loadingView = (LoadingContentWidgetInApp) activity.findCachedViewById(ViewIds.loading);
        loadingView.stopLoading();

       if(campaignModel != null){
           final ConstraintLayout dataLayout = (ConstraintLayout) activity.findCachedViewById(ViewIds.no_data_layout);
           ViewUtils.gone(dataLayout);

           final NestedScrollView scrollView = (NestedScrollView) activity.findCachedViewById(ViewIds.layout);
           ViewUtils.visible(scrollView);

           // Only SUCCESS-typed models replace the stored campaign, but the detail load runs for
           // any non-null model.
           if(campaignModel.getCardType() == CardType.SUCCESS) activity.campaign = campaignModel;
           activity.loadCampaignDetail();
       } else{
           final ConstraintLayout dataLayout = (ConstraintLayout) activity.findCachedViewById(ViewIds.no_data_layout);
           ViewUtils.visible(dataLayout);

           final NestedScrollView scrollView = (NestedScrollView) activity.findCachedViewById(ViewIds.layout);
           ViewUtils.gone(scrollView);
       }
    }
}
