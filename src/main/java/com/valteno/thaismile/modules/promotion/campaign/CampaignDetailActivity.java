/*
 * Shows one promotion campaign: a rounded image, a title, the campaign's HTML body in a web view,
 * and a horizontally snapping list of offers. onCreate reads the parcelable campaign from the
 * intent, then checkNetworkAndLoad either shows the no-internet widget or runs loadCampaignDetail,
 * and the view model's offers and campaign LiveData are then observed. loadCampaignDetail requests
 * offers when a campaign object came with the intent, and otherwise requests the campaign by its
 * id extra. Intent extras and the view model are read lazily on first use, and views are memoized
 * per id by findCachedViewById. When opened from a notification, the screen also sends a mark-read
 * request.
 */
package com.valteno.thaismile.modules.promotion.campaign;


import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.ViewIds;
import app.api.ApiClient;
import app.api.ApiService;
import app.base.TrackedActivity;
import app.core.Prefs;
import app.home.adapter.FlightPathAdapter;
import app.promotion.campaign.detail.BookingResultHandler;
import app.promotion.campaign.detail.CampaignDetailActionClickListener;
import app.promotion.campaign.detail.CampaignDetailClickListener;
import app.promotion.campaign.detail.CampaignModelObserver;
import app.promotion.campaign.detail.CampaignModelResultHandler;
import app.promotion.campaign.detail.CampaignViewModel;
import app.promotion.campaign.detail.ConsumingLongClickListener;
import app.promotion.campaign.detail.OfferListObserver;
import app.promotion.campaign.detail.OfferListResultHandler;
import app.session.AppContext;

import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.LoadingContentWidgetInApp;
import com.valteno.thaismile.customview.NoInternetWidget;
import com.valteno.thaismile.customview.RadiusImageView;
import com.valteno.thaismile.modules.web.WebActivity;
import com.valteno.thaismile.repository.model.responsemodel.banner.CampaignModel;
import com.valteno.thaismile.repository.model.responsemodel.banner.HomeOfferModel;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;



import kotlin.LazyKt;
import app.util.LiveDataFactory;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class CampaignDetailActivity extends TrackedActivity {

    /**
     * Built by ViewModelProviders on the first getValue, so it is tied to this activity and reused
     * by every later call to getViewModel.
     */
    public final Lazy viewModel = LazyKt.lazy(
            new ViewModelInitializer()
    );
    /**
     * The "CAMPAIGN_ID" string extra, read once on first access; it is used only when no
     * parcelable campaign was passed.
     */
    public final Lazy campaignId = LazyKt.lazy(
            new IdExtraProvider(0, this)
    );

    /**
     * The "IS_FROM_NOTI" extra, false when the intent lacks it.
     */
    public final Lazy isFromNoti = LazyKt.lazy(
            new FromNotiInitializer()
    );

    /**
     * The "NOTI_ID" string extra, parsed in onCreate for the mark-read request.
     */
    public final Lazy notiId = LazyKt.lazy(
            new IdExtraProvider(1, this)
    );

    /**
     * Created once in setupRecyclerView and reused when a retry runs loadCampaignDetail again.
     */
    public FlightPathAdapter campaignAdapter;
    /**
     * Set from the "CAMPAIGN_MODEL" extra; when it is null, loadCampaignDetail takes the
     * fetch-by-id path instead of requesting offers.
     */
    public CampaignModel campaign;
    /**
     * Created on first lookup in findCachedViewById.
     */
    public HashMap mViewCache;

    /**
     * Entry point for RetryListener, which reruns the connectivity check and load.
     */
    public static final void retryLoad(CampaignDetailActivity activity) {
        activity.checkNetworkAndLoad();
    }


    /**
     * Exit animation: 0 means the activity underneath has no enter animation, while this one
     * leaves with slide_right.
     */
    @Override
    public void finishWithAnimation() {
        ActivityCompat.finishAfterTransition(this);
        WeakReference reference = new WeakReference<>(this);
        Intrinsics.checkNotNullParameter(reference, "context");
        TrackedActivity activity = (TrackedActivity) reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_detail);
        // Must be assigned before checkNetworkAndLoad, because loadCampaignDetail reads it
        // synchronously to pick its request.
        campaign = getIntent().getParcelableExtra("CAMPAIGN_MODEL");
        checkNetworkAndLoad();
        CampaignDetailActivity campaignDetailActivity = this;
        ((MutableLiveData) getViewModel().offers.getValue()).observe(campaignDetailActivity, new OfferListObserver<>(this));
        ((MutableLiveData) getViewModel().campaign.getValue()).observe(campaignDetailActivity, new CampaignModelObserver<>(this));
        // Only the initial handler: when loadCampaignDetail runs (network available), it replaces
        // this with CampaignDetailClickListener. Offline, this one stays.
        AppCompatImageView backArrow = (AppCompatImageView) findCachedViewById(ViewIds.back_arrow);
        backArrow.setOnClickListener(new CampaignDetailActionClickListener(this));
        if ((Boolean) isFromNoti.getValue()) {
            // A missing or non-numeric id falls back to -1. For example, "42" gives 42, and both
            // "abc" and null give -1. The request is sent in every case.
            int orderId = -1;
            try {
                String value = (String) notiId.getValue();
                if(value == null){
                    orderId = -1;
                }else{
                    orderId = Integer.parseInt(value);
                }
            }catch (NumberFormatException e){
                orderId = -1;
            }
            String token = Prefs.getToken();
            // Throws NullPointerException when no token is stored, before the request is made.
            Intrinsics.checkNotNull(token);
            ApiClient.INSTANCE.markNotificationRead(token
                    ,orderId,new BookingResultHandler(this));
        }

        DisplayMetrics dm = new DisplayMetrics();

    }



    /**
     * Shows the loading widget, fills the image, title and HTML body from campaign, rebinds the
     * back arrow, prepares the offer list, then enqueues one API request that depends on whether
     * campaign is set.
     */
    public final void loadCampaignDetail() {
        ((LoadingContentWidgetInApp) this.findCachedViewById(ViewIds.loading)).show();
        // RGB_565 uses 2 bytes per pixel instead of 4. The image is center-cropped before the
        // 16-pixel corners are rounded, so the corners follow the cropped bounds.
        // placeholder_square is shown while loading and on error.
        RequestOptions requestOptions = ((RequestOptions) ((RequestOptions) new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .transform(new CenterCrop(), new RoundedCorners(16))
                .error(R.drawable.placeholder_square))
                .placeholder(R.drawable.placeholder_square);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "requestOptions\n         \u2026wable.placeholder_square)");
        RequestOptions options = (RequestOptions) requestOptions;
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
        // A null URL makes Glide treat the load as failed, so the error drawable appears.
        request.load(campaign == null ? null : campaign.getFull_img());
        request.apply(options).into((RadiusImageView) findCachedViewById(ViewIds.img));
        TextView title = (AppCompatTextView) findCachedViewById(ViewIds.title_campaign);
        Intrinsics.checkNotNullExpressionValue(title, "title_campaign");
        title.setText(campaign == null ? null : campaign.getTitle());

        String CSS = "<style>" +
                "@font-face {font-family: 'krart_bold';"+
                "src: url('file:///android_asset/fonts/krart_bold.ttf');" +
                "}" +
                ".frame{font-family: 'krart_bold'; } " +
                "h3{font-family: 'krart_bold'; color:green;} " +
                "h1{font-family: 'krart_bold';  } " +
                "h2{font-family: 'krart_bold';  } " +
                "strong{font-family: 'krart_bold'; } " +
                "body, p{font-family: 'krart_bold'; color:#666666;} " +
                "iframe{ width: 100%;}" +
                "a:link {text-decoration:none ; font-family: 'krart_bold'; }  "+
                "a:visited {text-decoration:none; font-family: 'krart_bold';} "+
                "a:hover {text-decoration:underline; font-family: 'krart_bold';}   "+
                "a:active {text-decoration:underline; color:font-family: 'krart_bold';} "+
                "a{text-decoration:none; font-family: 'krart_bold'; }"+
                "</style>";

        // The campaign content is inserted unescaped into the body, so it is rendered as HTML
        // markup.
        String html = "<html> \n   <head> \n        " + CSS + ' ' + "  </head> \n    \n  <body> \n    \n" + (campaign==null?null:campaign.getContent()) +
                "      \n  </body> \n" +
                "    \n</html> ";


        ((AdvancedWebView) findCachedViewById(ViewIds.web_view)).setOnLongClickListener(ConsumingLongClickListener.INSTANCE);
        // Long press is consumed, long-clicking is disabled and haptic feedback is off, so
        // pressing on the page gives no selection or vibration.
        WebView webView = (AdvancedWebView) findCachedViewById(ViewIds.web_view);
        Intrinsics.checkNotNullExpressionValue(webView, "web_view");
        webView.setLongClickable(false);
        WebView webView1 = (AdvancedWebView) findCachedViewById(ViewIds.web_view);
        Intrinsics.checkNotNullExpressionValue(webView1, "web_view");
        webView1.setHapticFeedbackEnabled(false);
        ((AdvancedWebView) findCachedViewById(ViewIds.web_view)).loadDataWithBaseURL(null,html,"text/html","UTF-8",null);

        // Overrides the listener set in onCreate.
        AppCompatImageView backArrow = (AppCompatImageView)this.findCachedViewById(ViewIds.back_arrow);
        backArrow.setOnClickListener(new CampaignDetailClickListener(this));
        // Runs on every load. The adapter is reused, but the snap helper is attached again each
        // time.
        this.setupRecyclerView();
        if (this.campaign != null) {
            CampaignViewModel campaignViewModel = this.getViewModel();
            // Both ids arrive as strings. A missing value throws NullPointerException at
            // checkNotNull, and a non-numeric one throws NumberFormatException. For example, ID
            // "12" and campaign_id "5" request offers for (12, 5).
            String id = campaign == null ? null : campaign.getID();
            Intrinsics.checkNotNull(id);
            int detailId = Integer.parseInt(id);
            CampaignModel campaignModel = campaign;
            String campaignIdValue = campaignModel == null ? null : campaignModel.getCampaign_id();
            Intrinsics.checkNotNull(campaignIdValue);
            int parsedCampaignId = Integer.parseInt(campaignIdValue);
            // The handler is given the view model, whose offers LiveData onCreate observes.
            OfferListResultHandler handler = new OfferListResultHandler(campaignViewModel);
            ApiService service = ApiClient.INSTANCE.service;
            // Map the app language to the language code expected by the API
            String language = Prefs.getLanguage();
            String languageCode;
            if (language == null) {
                languageCode = "en";
            } else {
                // Any value other than these three, such as "ja", falls back to "en". For example,
                // "zh_TW" is sent as "tw".
                switch (language) {
                    case "th":
                        languageCode = "th";
                        break;
                    case "zh_CN":
                        languageCode = "zh";
                        break;
                    case "zh_TW":
                        languageCode = "tw";
                        break;
                    default:
                        languageCode = "en";
                        break;
                }
            }
            service.getOfferCampaign(detailId, parsedCampaignId, languageCode)
                    .enqueue(ApiClient.createCallback(ApiClient.INSTANCE, handler, null, 2));
        } else {
            // Without a campaign object, the campaign is fetched by the "CAMPAIGN_ID" extra. If
            // that extra is absent, no request is made.
            String value = (String) campaignId.getValue();
            if (value != null) {
                int parsedCampaignId = Integer.parseInt(value);
                CampaignViewModel campaignViewModel = this.getViewModel();
                CampaignModelResultHandler handler = new CampaignModelResultHandler(campaignViewModel);
                ApiClient.INSTANCE.service.getCampaignById(parsedCampaignId)
                        .enqueue(ApiClient.createCallback(ApiClient.INSTANCE, handler, null, 2));
            }

        }
    }

    /**
     * The first call creates the view model through ViewModelInitializer.
     */
    public final CampaignViewModel getViewModel() {
        return (CampaignViewModel) this.viewModel.getValue();
    }

    /**
     * Memoizes findViewById results per id. A null result is stored too, but because null also
     * means a cache miss, the next call looks the id up again.
     */
    public View findCachedViewById(int id) {
        if (mViewCache == null) {
            mViewCache = new HashMap<>();
        }
        View viewCache = (View) mViewCache.get(id);

        if (viewCache == null) {
            viewCache = findViewById(id);
            mViewCache.put(id, viewCache);
        }
        return viewCache;
    }

    /**
     * Opens the campaign's link in WebActivity with a fixed title string. Throws
     * NullPointerException when campaign or its link URL is null.
     */
    public static final void openCampaignLink(CampaignDetailActivity comp) {
        String campaingTitle = comp.getString(R.string.campaignpr_text_03);
        Intrinsics.checkNotNullExpressionValue(campaingTitle, "getString(R.string.campaignpr_text_03)");
        CampaignModel campaign = comp.campaign;
        String linkUrl = campaign != null ? campaign.getLinkURL() : null;
        Intrinsics.checkNotNull(linkUrl);
        WebActivity.start(comp, campaingTitle, linkUrl);
    }

    public final void setupRecyclerView() {
        if (campaignAdapter == null) {
            // Every offer click opens the same campaign link, whichever item or position was
            // tapped.
            campaignAdapter = new FlightPathAdapter(null,  new FlightPathAdapter.OnOfferClickListener() {
                @Override
                public void onOfferClick(HomeOfferModel item, int position) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    CampaignDetailActivity.openCampaignLink(CampaignDetailActivity.this);
                }
            },1);
        }

        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.recycler_view);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view");
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when a fling listener
        // is already set. Because a new helper is attached on every load, the previous helper's
        // listener must be cleared first, or a retry would crash.
        recyclerView.setOnFlingListener(null);
        recyclerView.setAdapter(campaignAdapter);
        // Keeps the list out of nested scrolling, so its horizontal paging does not drive a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Snaps flings to one item at a time, giving a one-page-per-swipe pager.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Checks connectivity, then either loads the detail or swaps the loading widget for the
     * no-internet widget. The retry listener is attached in both cases, so the retry button reruns
     * this method.
     */
    public final void checkNetworkAndLoad() {
        Object systemService = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any other service type is treated as no manager, which counts as offline.
        if (!(systemService instanceof ConnectivityManager)) {
            systemService = null;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        // Online only when a manager exists, has active network info, and
        // LiveDataFactory.isConnected accepts it. The string argument is only a label.
        boolean isNetworkAvailable = connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                ? LiveDataFactory.isConnected(connectivityManager, "connectivityManager.activeNetworkInfo!!")
                : false;

        if (isNetworkAvailable) {
            ((NoInternetWidget) findCachedViewById(ViewIds.noInternet)).hide();
            ((LoadingContentWidgetInApp) findCachedViewById(ViewIds.loading)).show();
            loadCampaignDetail();
        } else {
            ((LoadingContentWidgetInApp) findCachedViewById(ViewIds.loading)).hide();
            ((NoInternetWidget) findCachedViewById(ViewIds.noInternet)).show();
        }

        ((NoInternetWidget) findCachedViewById(ViewIds.noInternet)).setTryAgainListener(
                new RetryListener(this)
        );
    }

    /**
     * A Kotlin zero-argument function (arity 0 passed to Lambda) that the no-internet widget calls
     * when retry is tapped.
     */
    public static final class RetryListener extends Lambda<Unit> implements Function0<Unit> {
        private final CampaignDetailActivity activity;

        @Override
        public Unit invoke() {
            retryLoad(activity);
            return Unit.INSTANCE;
        }

        RetryListener(CampaignDetailActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    /**
     * Supplies the lazy viewModel. It calls back into the enclosing activity, so it may only run
     * once the activity can serve as a ViewModelProviders owner.
     */
    private final class ViewModelInitializer extends Lambda<CampaignViewModel> implements Function0<CampaignViewModel> {
        @Override
        public CampaignViewModel invoke() {
            return (CampaignViewModel) ViewModelProviders.of(CampaignDetailActivity.this).get(CampaignViewModel.class);
        }

        ViewModelInitializer() {
            super(0);
        }
    }

    /**
     * Supplies the lazy isFromNoti flag from the launch intent.
     */
    private final class FromNotiInitializer extends Lambda<Boolean> implements Function0<Boolean> {
        @Override
        public Boolean invoke() {
            return CampaignDetailActivity.this.getIntent().getBooleanExtra("IS_FROM_NOTI", false);
        }

        FromNotiInitializer() {
            super(0);
        }
    }


}
