/*
 * Reacts to a tap on a notification row. It fetches the tapped item from the adapter and logs a
 * click_notification_detail analytics event. For an unread item it also marks the item read
 * locally, sends the read request with a MarkReadCallback and restyles the row at once. It then
 * blocks further taps for 100 ms and opens a screen chosen by content_type. Holder and adapter are
 * fixed at construction and shared with NotiAdapter.
 */
package app.notification.list;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valteno.thaismile.MainApplication;
import com.valteno.thaismile.R;
import com.valteno.thaismile.modules.notification.SpecificNotificationActivity;
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity;
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity;
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiLang;
import com.valteno.thaismile.repository.model.responsemodel.NotiRelateModel.SingleNotiModel;

import java.lang.ref.WeakReference;

import app.ViewIds;
import app.api.ApiClient;
import app.base.TrackedActivity;
import app.core.AnalyticsHelper;
import app.core.Prefs;
import app.util.ViewUtils;
import androidx.core.content.ContextCompat;

public final class NotiClickListener implements View.OnClickListener {
    public final NotiAdapter.NotiViewHolder holder;
    public final NotiAdapter adapter;

    @Override
    public final void onClick(final View view) {
        // The position is taken at tap time, so the listener follows whatever item the holder is
        // bound to.
        final SingleNotiModel repoRequest = (SingleNotiModel) adapter.getCurrentList().get(holder.getAdapterPosition());
        if (repoRequest != null) {
            String notiType = repoRequest.getContent_type();
            // A missing content_type or content_id throws here, before any event is logged or
            // screen opened.
            Intrinsics.checkNotNull(notiType);
            String notiId = repoRequest.getContent_id();
            Intrinsics.checkNotNull(notiId);
            String contentId = repoRequest.getId();
            FirebaseAnalytics analytics = AnalyticsHelper.analytics;
            Bundle bundle = new Bundle();
            ViewUtils.putContentType(bundle, "notification");
            bundle.putString("noti_type", notiType);
            bundle.putString("noti_id", notiId);
            // In the event, content_id carries the item's own id and is added only when that id is
            // non-null, while noti_id carries the content id.
            if (contentId != null) {
                bundle.putString("content_id", contentId);
            }

            analytics.logEvent("click_notification_detail", bundle);

            SingleNotiLang modelWithLang = repoRequest.getModelWithLangV2();
            // Prints the read flag to standard output before any change is made.
            String updateLog = "UPDATEAD: " + repoRequest.isRead();
            System.out.println(updateLog);

            // Only items whose read flag is 0 go through this branch, and setRead is called on the
            // model before the request is sent.
            if (repoRequest.isRead() == 0) {
                repoRequest.setRead();
                Context context = view.getContext();
                // -1 is sent when the id is not numeric
                int readId = -1;
                try {
                    String langId = modelWithLang.getId();
                    Intrinsics.checkNotNull(langId);
                    // The request uses the language model's id, not the item id.
                    readId = Integer.parseInt(langId);
                } catch (NumberFormatException e) {
                }
                String token = Prefs.getToken();
                Intrinsics.checkNotNull(token);
                // The badge update happens later in MarkReadCallback, while the row below is
                // restyled right away without waiting for the reply.
                ApiClient.INSTANCE.markNotificationRead(token, readId, new MarkReadCallback(adapter, context));
                // The white background and login_button_color tint match what onBindViewHolder
                // draws for a read row.
                view.setBackgroundResource(R.color.white);
                if (Build.VERSION.SDK_INT >= 21) {
                    ImageView iconView = (AppCompatImageView) view.findViewById(ViewIds.noti_iv);
                    iconView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.login_button_color)));
                } else {
                    ((AppCompatImageView) view.findViewById(ViewIds.noti_iv))
                            .setColorFilter(ContextCompat.getColor(view.getContext(), R.color.login_button_color),
                            PorterDuff.Mode.MULTIPLY);
                }
            }

            // Taps are disabled right after this post and re-enabled by the runnable 100 ms later,
            // so a fast double tap cannot start two screens. Handler() binds to the looper of the
            // thread running onClick.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    view.setClickable(true);
                }
            }, 100L);
            view.setClickable(false);
            String contentType = repoRequest.getContent_type();
            if (contentType != null) {
                // The switch compares the String with equals, and types other than the four cases
                // open nothing.
                switch (contentType) {
                    case "privilege": {
                        // Privilege and booking open their screens even while forceUpdateRequired
                        // or freezeApp is set; campaign and info check both flags first.
                        PrivilegeDetailActivity.Companion companion = PrivilegeDetailActivity.companion;
                        Context context = holder.itemView.getContext();
                        PrivilegeDetailActivity.Companion.start(companion, context, repoRequest.getContent_id(), false, 0, 12);
                        break;
                    }
                    case "campaign": {
                        Context context = holder.itemView.getContext();
                        String campaignId = repoRequest.getContent_id();
                        if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                            Intent intent = new Intent(context, CampaignDetailActivity.class);
                            if (campaignId != null) {
                                intent.putExtra("CAMPAIGN_ID", campaignId);
                            }

                            ContextCompat.startActivity(context, intent, null);
                            // The row's context must be a TrackedActivity or this cast throws.
                            // slide_left is applied as the enter animation after the start.
                            WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
                            Activity activity = reference.get();
                            if (activity != null) {
                                activity.overridePendingTransition(R.anim.slide_left, 0);
                            }
                        }
                        break;
                    }
                    case "info": {
                        Context context = view.getContext();
                        // Mixes fields from the item and its language model: id, time, image and
                        // link come from the item, while title and content come from the language
                        // model.
                        String id = repoRequest.getId();
                        String title = modelWithLang.getTitle();
                        String timeSend = repoRequest.getTimeSend();
                        String imageUrl = repoRequest.getImage_url();
                        String content = modelWithLang.getContent();
                        String linkURL = repoRequest.getLinkURL();
                        if (!MainApplication.forceUpdateRequired && !MainApplication.freezeApp) {
                            Intent intent = new Intent(context, SpecificNotificationActivity.class);
                            intent.putExtra("Specific.Noti.ID", id);
                            intent.putExtra("Specific.Noti.TITLE", title);
                            intent.putExtra("Specific.Noti.DATE_STR", timeSend);
                            intent.putExtra("Specific.Noti.IMAGE_URL", imageUrl);
                            intent.putExtra("Specific.Noti.CONTENT", content);
                            intent.putExtra("Specific.Noti.LINK", linkURL);
                            intent.putExtra("Specific.Noti.IS_FROM_NOTI", false);
                            context.startActivity(intent);
                            WeakReference<TrackedActivity> reference = new WeakReference<>((TrackedActivity) context);
                            Activity activity = reference.get();
                            if (activity != null) {
                                activity.overridePendingTransition(R.anim.slide_left, 0);
                            }
                        }
                        break;
                    }
                    case "booking": {
                        Context context = holder.itemView.getContext();
                        // Booking opens the privilege list rather than a detail screen and ignores
                        // content_id.
                        PrivilegeListActivity.start(context);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    public NotiClickListener(NotiAdapter.NotiViewHolder holder, NotiAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }
}
