package app.promotion.campaign.detail;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;
import com.valteno.thaismile.utility.CardType;

import androidx.lifecycle.Observer;
import app.ViewIds;

public final class CampaignModelObserver<T> implements Observer<CampaignModel> {
    public final CampaignDetailActivity activity;

    public CampaignModelObserver(CampaignDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(CampaignModel campaignModel){
        final LoadingContentWidgetInApp loadingView = (LoadingContentWidgetInApp) activity.findViewCached(ViewIds.loading);
        loadingView.stopLoading();

       if(campaignModel != null){
           final ConstraintLayout dataLayout = (ConstraintLayout) activity.findViewCached(ViewIds.no_data_layout);
           s.h.b.b.d0.d.I(dataLayout);

           final NestedScrollView scrollView = (NestedScrollView) activity.findViewCached(ViewIds.layout);
           s.h.b.b.d0.d.x0(scrollView);

           if(campaignModel.getCardType() == CardType.SUCCESS) activity.campaign = campaignModel;
           activity.loadCampaignDetail();
       } else{
           final ConstraintLayout dataLayout = (ConstraintLayout) activity.findViewCached(ViewIds.no_data_layout);
           s.h.b.b.d0.d.x0(dataLayout);

           final NestedScrollView scrollView = (NestedScrollView) activity.findViewCached(ViewIds.layout);
           s.h.b.b.d0.d.I(scrollView);
       }
    }
}
