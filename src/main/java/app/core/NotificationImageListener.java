package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valteno.thaismile.R;
import com.valteno.thaismile.repository.model.NotiWithLang;

import kotlin.jvm.internal.Intrinsics;

/**
 * Glide listener that posts the notification in both cases: a big picture when the image loads, or
 * big-text style without the image when it fails.
 */
public final class NotificationImageListener implements RequestListener {
   public final NotificationManagerCompat manager;
   public final NotiWithLang notification;
   public final Context context;
   public final NotificationChannelType channel;
   public final PendingIntent pendingIntent;
   public final Integer number;

   @Override
   public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
      Bitmap bitmap = (Bitmap) resource;
      NotificationManagerCompat notificationManager = this.manager;
      // The id is the current time cut to int, so it can be negative. Two posts in the same
      // millisecond share an id, and the later one replaces the earlier.
      int notificationId = (int) System.currentTimeMillis();
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channel.id);
      builder.setContentTitle(this.notification.getTitle());
      builder.setContentText(this.notification.getDescription());
      builder.mContentIntent = this.pendingIntent;
      // PRIORITY_HIGH, all defaults and public visibility. Flag 16 (auto-cancel) is set and flag 2
      // (ongoing) is cleared.
      builder.mPriority = 1;
      builder.setDefaults(-1);
      builder.mVisibility = 1;
      builder.setFlag(16, true);
      builder.setFlag(2, false);
      NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
      // Setting a null large icon as set hides the large icon while expanded.
      style.mBigLargeIcon = null;
      style.mBigLargeIconSet = true;
      Intrinsics.checkNotNull(bitmap);
      style.mPicture = bitmap;
      // Title and summary are trimmed to the builder's length cap.
      style.mBigContentTitle = NotificationCompat.Builder.limitCharSequenceLength(this.notification.getTitle());
      style.mSummaryText = NotificationCompat.Builder.limitCharSequenceLength(this.notification.getDescription());
      style.mSummaryTextSet = true;
      builder.setStyle(style);
      builder.mChannelId = this.channel.id;
      Integer number = this.number;
      // A null count shows as 1.
      builder.mNumber = number != null ? number.intValue() : 1;
      builder.mNotification.icon = R.drawable.icon_noti;
      builder.mBadgeIcon = 1;
      notificationManager.notify(notificationId, builder.build());
      // Returning false lets Glide still pass the result to the target.
      return false;
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
      NotificationManagerCompat notificationManager = this.manager;
      int notificationId = (int) System.currentTimeMillis();
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channel.id);
      builder.setContentTitle(this.notification.getTitle());
      builder.setContentText(this.notification.getDescription());
      builder.mContentIntent = this.pendingIntent;
      builder.mPriority = 1;
      builder.setDefaults(-1);
      builder.mVisibility = 1;
      builder.setFlag(16, true);
      builder.setFlag(2, false);
      // No big text is set, so the expanded view shows only the title and summary.
      NotificationCompat.Style style = new NotificationCompat.BigTextStyle();
      style.mBigContentTitle = NotificationCompat.Builder.limitCharSequenceLength(this.notification.getTitle());
      style.mSummaryText = NotificationCompat.Builder.limitCharSequenceLength(this.notification.getDescription());
      style.mSummaryTextSet = true;
      builder.setStyle(style);
      builder.mChannelId = this.channel.id;
      Integer number = this.number;
      builder.mNumber = number != null ? number.intValue() : 1;
      builder.mNotification.icon = R.drawable.icon_noti;
      builder.mBadgeIcon = 1;
      notificationManager.notify(notificationId, builder.build());
      return false;
   }

   public NotificationImageListener(NotificationManagerCompat manager, NotiWithLang notification, Context context, NotificationChannelType channel, PendingIntent pendingIntent, Integer number) {
      this.manager = manager;
      this.notification = notification;
      this.context = context;
      this.channel = channel;
      this.pendingIntent = pendingIntent;
      this.number = number;
   }
}
