/*
 * Supplies one string extra from a CampaignDetailActivity's intent for a lazy holder. Mode 0 reads
 * "CAMPAIGN_ID" and mode 1 reads "NOTI_ID".
 */
package com.valteno.thaismile.modules.promotion.campaign;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class IdExtraProvider extends Lambda<String> implements Function0<String> {

    public final int mode;
    /**
     * Stored as Object and cast on each invoke, so any other type throws ClassCastException.
     */
    public final Object activity;

    @Override
    public final String invoke() {
        switch (mode) {
            case 0:
                return ((CampaignDetailActivity)activity).getIntent().getStringExtra("CAMPAIGN_ID");
            case 1:
                return ((CampaignDetailActivity)activity).getIntent().getStringExtra("NOTI_ID");
            default:
                // Any mode other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public IdExtraProvider(int mode, Object activity) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

}
