/*
 * Callback that turns the campaign response into the view model's campaign LiveData value, which
 * the campaign observer then renders.
 */
package app.promotion.campaign.detail;

import com.google.gson.Gson;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;
import com.valteno.thaismile.modules.promotion.CardType;

import app.sort.SuccessCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CampaignModelResultHandler extends Lambda<Unit> implements Function3<Boolean, Integer, String, Unit> {
    public final CampaignViewModel viewModel;

    public CampaignModelResultHandler(CampaignViewModel viewModel){
        super(3);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Boolean isError, Integer code, String result){
        Intrinsics.checkNotNullParameter(result, "result");
        // An error response posts nothing, so observers are not notified and keep their previous
        // state.
        if(!isError){
            // A non-success code or an empty body posts null, which the observer shows as the
            // no-data state.
            if(SuccessCodes.SUCCESS_CODES.contains(code) && result.length() > 0){
                final CampaignModel hotelModel = new Gson().fromJson(result,
                        new CampaignModelTypeToken().getType());
                // Marked SUCCESS so that the observer stores it as the activity's campaign.
                hotelModel.setCardType(CardType.SUCCESS);
                CampaignViewModel.getCampaign(viewModel).setValue(hotelModel);
            } else CampaignViewModel.getCampaign(viewModel).setValue(null);
        }
        return Unit.INSTANCE;
    }
}
