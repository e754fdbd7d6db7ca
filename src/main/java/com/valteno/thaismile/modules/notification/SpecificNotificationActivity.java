/*
 * Shows one notification passed in through intent extras and, when opened from a system
 * notification, reports it as read. Each string extra is read lazily through an IntentExtraReader,
 * and the from-notification flag through its own lazy; onCreate resolves them all. onCreate fills
 * the title, renders the HTML content as spans, formats the date, loads the optional image with
 * Glide, hides the button when there is no link and wires both buttons. It then calls
 * ApiClient.markNotificationRead with the stored token and the parsed id.
 */
package com.valteno.thaismile.modules.notification;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valteno.thaismile.R;
import com.valteno.thaismile.customview.RadiusImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import org.htmlcleaner.TagNode;
import org.htmlcleaner.HtmlCleaner;
import net.nightwhistler.htmlspanner.HtmlSpanner;

import app.ViewIds;
import app.base.TrackedActivity;
import app.api.ApiClient;
import app.notification.ImageLoadListener;
import app.notification.SpecificNotiResultHandler;
import app.core.LocaleUtil;
import app.core.Prefs;
import app.util.ViewUtils;

import unnamed.NotificationDetailClickListener;
import androidx.core.app.ActivityCompat;

public final class SpecificNotificationActivity extends TrackedActivity {
    public HashMap<Integer, View> viewCache;
    // Passed values
    public final Lazy idLazy = ViewUtils.lazy(new IntentExtraReader(2, this));
    public final Lazy titleLazy = ViewUtils.lazy(new IntentExtraReader(5, this));
    public final Lazy dateStrLazy = ViewUtils.lazy(new IntentExtraReader(1, this));
    public final Lazy imageUrlLazy = ViewUtils.lazy(new IntentExtraReader(3, this));
    public final Lazy contentLazy = ViewUtils.lazy(new IntentExtraReader(0, this));
    public final Lazy linkLazy = ViewUtils.lazy(new IntentExtraReader(4, this));
    /**
     * Set in the constructor; resolves to the Specific.Noti.IS_FROM_NOTI extra, which is false
     * when absent.
     */
    public final Lazy isFromNotiLazy;

    @Override
    public void closeWithAnimation() {
        // Unlike the booking screens, this does not call the parent's close. It finishes through
        // ActivityCompat.finishAfterTransition, then sets a slide-right exit with no enter
        // animation.
        ActivityCompat.finishAfterTransition(this);
        WeakReference<TrackedActivity> reference = new WeakReference<>(this);
        Activity activity = reference.get();
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.slide_right);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_specific_noti);
        TextView notiTitle = (AppCompatTextView) findCachedViewById(ViewIds.noti_title);
        notiTitle.setText((String) titleLazy.getValue());
        TextView notiContent = (AppCompatTextView) findCachedViewById(ViewIds.noti_content);
        // HtmlCleaner turns the content string into a tag tree and HtmlSpanner turns that tree
        // into styled spans, so markup shows as formatting rather than raw tags.
        HtmlSpanner spanner = new HtmlSpanner();
        String content = (String) contentLazy.getValue();
        TagNode node = new HtmlCleaner().clean(content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spanner.fromTagNode(node));
        notiContent.setText(builder);
        String dateStr = (String) dateStrLazy.getValue();
        // Only a non-empty date string is formatted; otherwise time_tv keeps its layout text.
        if (dateStr != null && dateStr.length() != 0) {
            try {
                // The date helpers may throw ParseException without declaring it
                if (false) {
                    throw (ParseException) null;
                }
                TextView timeText = (AppCompatTextView) findCachedViewById(ViewIds.time_tv);
                String date = (String) dateStrLazy.getValue();
                // The text is the date as dd MMM yyyy, HH.mm, a space, then the time-unit word
                // read through the resources of LocaleUtil.attachBaseContext, so it follows that
                // context's locale. A ParseException is printed and leaves the view unchanged.
                timeText.setText(ViewUtils.formatDate(ViewUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy, HH.mm") + " " + LocaleUtil.attachBaseContext(this)
                        .getResources().getString(R.string.notification_detail_timeunit));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String imageUrl = (String) imageUrlLazy.getValue();
        // A null, empty or whitespace-only URL skips loading, and noti_iv is not made visible
        // here.
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            RadiusImageView notiImage = (RadiusImageView) findCachedViewById(ViewIds.noti_iv);
            ViewUtils.visible(notiImage);
            RequestBuilder requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load((String) imageUrlLazy.getValue());
            // The same placeholder drawable shows while loading and on error. RGB_565 decodes at
            // two bytes per pixel instead of four, and skipMemoryCache keeps the bitmap out of the
            // memory cache, while AUTOMATIC lets Glide choose the disk caching.
            RequestBuilder request = ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.drawable.ic_place_holder_1to1))
                    .error(R.drawable.ic_place_holder_1to1))
                    .apply(((RequestOptions) new RequestOptions().format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC));
            ImageLoadListener listener = new ImageLoadListener(this);
            // Replaces any earlier listeners with this one
            request.listener(null);
            ArrayList list = new ArrayList<>();
            request.addListener(listener);
            list.add(listener);
            // Glide starts the load only at into(), after the listener is attached, so the
            // listener sees the outcome of this load.
            request.into((RadiusImageView) findCachedViewById(ViewIds.noti_iv));
        }
        String link = (String) linkLazy.getValue();
        // With no usable link the button is removed from the layout; the click listener below is
        // still attached but cannot be tapped while the button is gone.
        if (link == null || StringsKt.isBlank(link)) {
            AppCompatButton notiButton = (AppCompatButton) findCachedViewById(ViewIds.noti_btn);
            ViewUtils.gone(notiButton);
        }
        ((AppCompatButton) findCachedViewById(ViewIds.noti_btn)).setOnClickListener(new NotificationDetailClickListener(0, this));
        ((AppCompatImageView) findCachedViewById(ViewIds.left_arrow)).setOnClickListener(new NotificationDetailClickListener(1, this));
        // The mark-read call is made only when the screen was opened with the from-notification
        // flag set.
        if ((Boolean) isFromNotiLazy.getValue()) {
            // -1 is sent when the id extra is missing or not a whole number: an id of "42" is sent
            // as 42 and one of "abc" as -1.
            int notiId = -1;
            try {
                String id = (String) idLazy.getValue();
                if (id != null) {
                    notiId = Integer.parseInt(id);
                }
            } catch (NumberFormatException e) {
                // keeps -1 when the id isn't a number
            }
            // The call's result goes to a SpecificNotiResultHandler built on this activity.
            String token = Prefs.getToken();
            ApiClient.INSTANCE.markNotificationRead(token, notiId, new SpecificNotiResultHandler(this));
        }
    }

    public SpecificNotificationActivity() {
        // getIntent is called inside the lazy, when onCreate first reads it, because the intent is
        // not yet attached during construction.
        isFromNotiLazy = ViewUtils.lazy(() -> getIntent().getBooleanExtra("Specific.Noti.IS_FROM_NOTI", false));
    }

    /**
     * Same per-id cache as the booking detail screen: each id is found once, and a null result is
     * stored but searched for again next time.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
