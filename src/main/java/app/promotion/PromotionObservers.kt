/*
 * Observers rebuild the promotion tab's horizontal card rows whenever PromotionViewModel posts
 * campaigns, privileges or highlights. Each emission creates a fresh adapter, stores it on the
 * fragment and sets it on its RecyclerView, found through cards, which needs the fragment's view
 * to exist. Card clicks act only on SUCCESS cards, so placeholder and no-item cards do nothing.
 */
package app.promotion

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.PromotionAdapter
import app.home.adapter.SpecialHighlightAdapter
import app.privilege.list.PrivilegeAdapter
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.promotion.CardType
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel
import com.valteno.thaismile.repository.model.responsemodel.banner.SpecialHilightModel
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel

/**
 * requireView throws once the view is destroyed. The layout manager is set only when the list has
 * none, so later emissions keep the one first set.
 */
private fun PromotionFragment.cards(id: Int): RecyclerView = requireView().findViewById<RecyclerView>(id).also {
    if (it.layoutManager == null) it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

/** The tab shows placeholder cards while it loads, so the loading flag needs nothing more. */
class BannerObserver(private val fragment: PromotionFragment) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {}
}

/** Campaign cards; a loaded campaign opens its detail with the campaign itself. */
class PromotionObserver(private val fragment: PromotionFragment) : Observer<List<CampaignModel>> {
    override fun onChanged(campaigns: List<CampaignModel>?) {
        // A null emission gives an empty adapter. The campaigns are copied into a new mutable list
        // typed as Any for the adapter's parameter.
        fragment.campaignAdapter = PromotionAdapter(campaigns.orEmpty().toMutableList<Any>(), object : PromotionAdapter.PromotionClickListener {
            override fun onItemClick(item: Any, position: Int) {
                // Items of another type and cards not in SUCCESS state, such as NO_ITEM, are
                // ignored. A campaign's detail receives both the whole model and its ID.
                if (item !is CampaignModel || item.cardType != CardType.SUCCESS) return
                fragment.startActivity(Intent(fragment.context, CampaignDetailActivity::class.java)
                    .putExtra("CAMPAIGN_MODEL", item).putExtra("CAMPAIGN_ID", item.ID))
            }
        }, fragment.screenWidth)
        fragment.cards(R.id.promotion_recycler).adapter = fragment.campaignAdapter
    }
}

/** Privilege cards; a loaded privilege opens its detail. */
class PrivilegeObserver(private val fragment: PromotionFragment) : Observer<List<PrivilegeDetailModel>> {
    override fun onChanged(privileges: List<PrivilegeDetailModel>?) {
        // A null list binds an empty adapter; the click's position argument is unused.
        fragment.privilegeAdapter = PrivilegeAdapter(privileges.orEmpty(), { model, _ ->
            if (model.cardType == CardType.SUCCESS) {
                PrivilegeDetailActivity.Companion.start(PrivilegeDetailActivity.companion, fragment.requireActivity(), model.id, false, -1, 0)
            }
        }, fragment.screenWidth)
        fragment.cards(R.id.privilege_recycler).adapter = fragment.privilegeAdapter
    }
}

/** Highlight cards; a highlight opens its link. */
class HighlightObserver(private val fragment: PromotionFragment) : Observer<List<SpecialHilightModel>> {
    override fun onChanged(highlights: List<SpecialHilightModel>?) {
        // A null list binds an empty adapter; opening a highlight's link is left to
        // PromotionFragment.openPromotionLink.
        fragment.highlightAdapter = SpecialHighlightAdapter(highlights.orEmpty(), { model, _ ->
            if (model.cardType == CardType.SUCCESS) PromotionFragment.openPromotionLink(fragment, model)
        }, fragment.screenWidth)
        fragment.cards(R.id.highlight_recycler).adapter = fragment.highlightAdapter
    }
}

/** "View all" opens the privilege list. */
class MorePrivilegeClickListener(private val fragment: PromotionFragment) : View.OnClickListener {
    /**
     * requireActivity throws if the fragment is detached when the click arrives.
     */
    override fun onClick(view: View?) = PrivilegeListActivity.start(fragment.requireActivity())
}
