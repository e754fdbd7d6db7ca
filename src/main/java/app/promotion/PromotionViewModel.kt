package app.promotion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel
import com.valteno.thaismile.repository.model.responsemodel.banner.SpecialHilightModel
import com.valteno.thaismile.repository.model.responsemodel.promotion.PrivilegeDetailModel

/**
 * The promotion tab's card lists: campaigns, the privileges near the member's trips and the
 * special highlights, and whether a load is running (bannerList).
 */
class PromotionViewModel : ViewModel() {
    val bannerList = MutableLiveData<Boolean>()
    val promotionList = MutableLiveData<List<CampaignModel>>()
    val privillegeList = MutableLiveData<List<PrivilegeDetailModel>>()
    val hightlightList = MutableLiveData<List<SpecialHilightModel>>()

    @JvmField
    val prBanners: MutableList<Any> = mutableListOf()

    fun getPrBannerLive() = promotionList
    fun getSpecialBannerLive() = hightlightList
    fun getPrivilegeLive() = privillegeList

    companion object {
        @JvmStatic
        fun getLoadingLive(viewModel: PromotionViewModel) = viewModel.bannerList
    }
}
