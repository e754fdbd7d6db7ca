/*
 * Lists the home sections, each carrying a lowercase snake_case string in value.
 */
package app.core;

public enum HomeSection {
   SearchFlight("search_flight"),
   ManageBooking("manage_booking");

   public final String value;

   private HomeSection(String value) {
      this.value = value;
   }
}
