package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valteno.thaismile.modules.main.MainActivity;
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;

import app.promotion.PromotionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    @Test
    public void promotionTabShowsCampaignsHighlightsAndPrivileges() {
        AppTestSupport.logIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_promotion);
        View root = activity.getWindow().getDecorView();
        PromotionFragment promotion = (PromotionFragment) activity.fragments.get(2);
        AppTestSupport.idleUntil(() -> promotion.getHighlightAdapter() != null && !promotion.getHighlightAdapter().items.isEmpty()
                && AppTestSupport.shows(root, "Noodle House 10% off"));
        assertEquals("Old Town Walk", promotion.getHighlightAdapter().items.get(0).getTitle());
    }

    @Test
    public void campaignDetailShowsTheCampaignAndItsOffers() {
        AppTestSupport.standIn();
        Intent intent = new Intent().putExtra("CAMPAIGN_ID", "7");
        CampaignDetailActivity activity = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Summer Sale") && AppTestSupport.shows(root, "Chiang Mai"));
    }
}
