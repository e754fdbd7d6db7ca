/*
 * Click listener that closes the campaign detail screen through the activity's animated finish, so
 * any view it is attached to acts as a back action.
 */
package app.promotion.campaign.detail;

import android.view.View;

import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;

public final class CampaignDetailActionClickListener implements View.OnClickListener{
    public final CampaignDetailActivity activity;

    public CampaignDetailActionClickListener(CampaignDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v){
        activity.finishWithAnimation();
    }
}
