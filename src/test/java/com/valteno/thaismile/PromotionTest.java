/*
 * Robolectric tests of the promotion tab in MainActivity and of CampaignDetailActivity. The tab
 * test selects the promotion item and takes index 2 of the activity's fragments as the
 * PromotionFragment. It waits for highlights and a privilege, taps the first highlight, checks the
 * scroll view's touch listener, then reloads campaigns to see the first card's countdown
 * cancelled. The detail test opens campaign "7" and waits for its title, place and offer periods.
 */
package com.valteno.thaismile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // The adapter is checked for null before its items are read, since it may not exist until
        // the first load completes.
        AppTestSupport.idleUntil(() -> promotion.getHighlightAdapter() != null && !promotion.getHighlightAdapter().items.isEmpty()
                && AppTestSupport.shows(root, "Noodle House 10% off"));
        // The first highlight is expected to be "Old Town Walk".
        assertEquals("Old Town Walk", promotion.getHighlightAdapter().items.get(0).getTitle());
        // The highlight card is only its image: it has a size to tap, and opens the highlight's page.
        androidx.recyclerview.widget.RecyclerView highlights = promotion.requireView().findViewById(R.id.highlight_recycler);
        AppTestSupport.idleUntil(() -> highlights.getChildCount() > 0);
        View card = highlights.getChildAt(0);
        // The assertion message gives the card's size as width x height.
        assertTrue(card.getWidth() + "x" + card.getHeight(), card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        // The intent is read without idling, so the card's tap must start the page at once.
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The page's address comes in "URL_EXTRA" and must contain "page/highlight-21".
        assertTrue(page.getStringExtra("URL_EXTRA"), page.getStringExtra("URL_EXTRA").contains("page/highlight-21"));

        // Online, a drag on the tab is left to its scroll view.
        View scroll = promotion.requireView().findViewById(R.id.scroll_view);
        // A move event at y 40 is passed straight to the listener; false means it does not consume
        // the event.
        org.junit.Assert.assertFalse(shadowOf(scroll).getOnTouchListener().onTouch(scroll,
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, 40, 0)));
        // A reload replaces the campaign cards, and the old cards' countdowns stop.
        androidx.recyclerview.widget.RecyclerView campaigns = promotion.requireView().findViewById(R.id.promotion_recycler);
        // Waits until the first campaign card has a countdown, so there is a timer to watch after
        // the reload.
        AppTestSupport.idleUntil(() -> campaigns.getChildCount() > 0
                && ((app.home.adapter.PromotionAdapter.PromotionViewHolder) campaigns.getChildViewHolder(campaigns.getChildAt(0))).getCountdownTimer() != null);
        android.os.CountDownTimer countdown = ((app.home.adapter.PromotionAdapter.PromotionViewHolder) campaigns.getChildViewHolder(campaigns.getChildAt(0))).getCountdownTimer();
        promotion.loadPromotions();
        // The old card's timer must be cancelled once the reloaded cards replace it.
        AppTestSupport.idleUntil(() -> shadowOf(countdown).isCancelled());
    }

    @Test
    public void campaignDetailShowsTheCampaignAndItsOffers() {
        AppTestSupport.standIn();
        // Campaign "7" is passed under "CAMPAIGN_ID", the extra the detail screen reads.
        Intent intent = new Intent().putExtra("CAMPAIGN_ID", "7");
        CampaignDetailActivity activity = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The booking and travel periods of the cheapest offer.
        AppTestSupport.idleUntil(() -> AppTestSupport.shows(root, "Summer Sale") && AppTestSupport.shows(root, "Chiang Mai")
                && AppTestSupport.shows(root, "01 Jan 2020 - 31 Dec 2099"));
    }
}
