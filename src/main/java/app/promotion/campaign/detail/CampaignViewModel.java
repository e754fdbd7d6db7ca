/*
 * Holds the two LiveData streams of the campaign detail screen, each created lazily on first
 * access by a stateless factory singleton. Result handlers write parsed responses into these
 * streams, and the activity's observers read them. The campaign stream is reached through the
 * static accessor, while the offer stream is read through its Lazy field directly.
 */
package app.promotion.campaign.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class CampaignViewModel extends ViewModel {
    public final Lazy offers = LazyKt.lazy(OfferListLiveDataFactory.INSTANCE);
    public final Lazy campaign = LazyKt.lazy(CampaignLiveDataFactory.INSTANCE);

    /**
     * Static accessor that forces the lazy campaign holder and casts it to its LiveData type,
     * because the field is declared as a raw Lazy.
     */
    public static final MutableLiveData<CampaignModel> getCampaign(CampaignViewModel viewModel){
        return (MutableLiveData)viewModel.campaign.getValue();
    }

    public static final class OfferListLiveDataFactory extends Lambda<MutableLiveData<List<? extends HomeOfferModel>>> implements Function0<MutableLiveData<List<? extends HomeOfferModel>>> {
        public static final OfferListLiveDataFactory INSTANCE = new OfferListLiveDataFactory();

        public OfferListLiveDataFactory(){
            super(0);
        }

        public MutableLiveData<List<? extends HomeOfferModel>> invoke(){
            return new MutableLiveData();
        }
    }

    public static final class CampaignLiveDataFactory extends Lambda<MutableLiveData<CampaignModel>> implements Function0<MutableLiveData<CampaignModel>> {
        public static final CampaignLiveDataFactory INSTANCE = new CampaignLiveDataFactory();

        public CampaignLiveDataFactory(){
            super(0);
        }

        public MutableLiveData<CampaignModel> invoke(){
            return new MutableLiveData();
        }
    }
}
