package app.core;

/**
 * The notification channels, one per push content type; the id is also the channel's name.
 */
public enum NotificationChannelType {
   CAMPAIGN_CHANNEL("Campaign"),
   BOOKING_CHANNEL("Booking"),
   PRIVILEGE_CHANNEL("Privilege"),
   INFORMATION_CHANNEL("Information"),
   OTHERS_CHANNEL("Others");

   public final String id;

   NotificationChannelType(String id) {
      this.id = id;
   }

   public String getChannelId() {
      return id;
   }
}
