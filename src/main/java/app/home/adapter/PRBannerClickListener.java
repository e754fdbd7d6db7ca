/*
 * Forwards a click on a promotion card to the adapter's listener as a PR banner click. It passes
 * the banner given at construction and the holder's e() value.
 */
package app.home.adapter;

import android.view.View;

import com.valteno.thaismile.repository.model.responsemodel.banner.PRBannerModel;

public final class PRBannerClickListener implements View.OnClickListener {
    public final PRBannerModel model;
    public final PromotionAdapter.PromotionViewHolder holder;

    @Override
    public final void onClick(View v) {
        holder.adapter.listener.onPRBannerClick(model, holder.e());
    }

    public PRBannerClickListener(PromotionAdapter.PromotionViewHolder holder, PRBannerModel model) {
        this.holder = holder;
        this.model = model;
    }
}
