/*
 * Gson type token for CampaignModel, used by the campaign result handler to parse its response.
 */
package app.promotion.campaign.detail;

import com.google.gson.reflect.TypeToken;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;

public final class CampaignModelTypeToken extends TypeToken<CampaignModel>{
}
