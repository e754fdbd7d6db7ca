/*
 * Forwards a click on a promotion card to the adapter's listener as a campaign click. It passes
 * the campaign given at construction and the holder's e() value.
 */
package app.home.adapter;

import android.view.View;

import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;

public final class CampaignClickListener implements View.OnClickListener {
    public final CampaignModel model;
    public final PromotionAdapter.PromotionViewHolder holder;

    @Override
    public final void onClick(View v) {
        holder.adapter.listener.onCampaignClick(model, holder.e());
    }

    public CampaignClickListener(PromotionAdapter.PromotionViewHolder holder, CampaignModel model) {
        this.holder = holder;
        this.model = model;
    }
}
