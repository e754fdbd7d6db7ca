/*
 * Posts a notification once Glide finishes loading its image. A loaded bitmap gives a big-picture
 * notification; a failed load gives a big-text one with the same title, text, tap intent, channel
 * and badge count. The listener holds everything needed to build it, fixed at construction, and
 * the notification manager posts it. Both callbacks return false, so Glide still passes the result
 * or failure on to its target.
 */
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

public final class NotificationImageListener implements RequestListener<Bitmap> {
   public final NotificationManagerCompat manager;
   public final NotiWithLang notification;
   public final Context context;
   public final NotificationChannelType channel;
   public final PendingIntent pendingIntent;
   /**
    * Holds the badge count; when it is null, building falls back to 1.
    */
   public final Integer number;

   @Override
   public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
      NotificationManagerCompat notificationManager = this.manager;
      // The ID is the current time in milliseconds cut to an int, so it may be negative, and two
      // posts in the same millisecond would share an ID, with the later one replacing the earlier.
      int notificationId = (int) System.currentTimeMillis();
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channel.id);
      builder.setContentTitle(this.notification.getTitle());
      builder.setContentText(this.notification.getDescription());
      builder.setContentIntent(this.pendingIntent);
      builder.setPriority(NotificationCompat.PRIORITY_HIGH);
      // -1 is DEFAULT_ALL, taking the default sound, vibration and lights.
      builder.setDefaults(-1);
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      // Auto-cancel removes the notification when the user taps it.
      builder.setAutoCancel(true);
      builder.setOngoing(false);
      NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
      // A null large icon hides the icon in the expanded picture view.
      style.bigLargeIcon(null);
      // A null bitmap throws here, before anything is posted.
      Intrinsics.checkNotNull(bitmap);
      style.bigPicture(bitmap);
      style.setBigContentTitle(this.notification.getTitle());
      style.setSummaryText(this.notification.getDescription());
      builder.setStyle(style);
      builder.setChannelId(this.channel.id);
      Integer number = this.number;
      builder.setNumber(number != null ? number.intValue() : 1);
      builder.setSmallIcon(R.drawable.icon_noti);
      builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
      notificationManager.notify(notificationId, builder.build());
      return false;
   }

   @Override
   public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
      NotificationManagerCompat notificationManager = this.manager;
      int notificationId = (int) System.currentTimeMillis();
      NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.channel.id);
      builder.setContentTitle(this.notification.getTitle());
      builder.setContentText(this.notification.getDescription());
      builder.setContentIntent(this.pendingIntent);
      builder.setPriority(NotificationCompat.PRIORITY_HIGH);
      builder.setDefaults(-1);
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      builder.setAutoCancel(true);
      builder.setOngoing(false);
      // Without an image, the expanded view falls back to text, showing the title and the
      // description as summary.
      NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
      style.setBigContentTitle(this.notification.getTitle());
      style.setSummaryText(this.notification.getDescription());
      builder.setStyle(style);
      builder.setChannelId(this.channel.id);
      Integer number = this.number;
      builder.setNumber(number != null ? number.intValue() : 1);
      builder.setSmallIcon(R.drawable.icon_noti);
      builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
      // A failed image load still posts a notification, so the user gets the message without the
      // picture.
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
