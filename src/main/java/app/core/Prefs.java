/*
 * Stores the user session, profile and app settings in the default SharedPreferences, read and
 * written through one static editor created at class load, so AppContext must supply a context by
 * then. Each write is followed by apply(), which saves in the background; since the editor is
 * shared, any edit pending on it goes out with the next apply. Getters fall back to defaults when
 * a key is missing: an empty string for text, en for the language, true for first access and 0 for
 * the last-load time.
 */
package app.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.session.AppContext;

public final class Prefs {
   public static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
   public static final SharedPreferences.Editor editor = prefs.edit();

   public static final void saveUser(String authKey, String userId, String token, String email, String firstName, String lastName) {
      // Each field is applied on its own, so one save queues six background writes.
      editor.putString("LOCAL.CONSTANT.VARIABLE.AUTHKEY", authKey).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.USERID", userId).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.TOKEN", token).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.EMAIL", email).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.FIRSTNAME", firstName).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.LASTNAME", lastName).apply();
   }

   public static final void clearUser() {
      // Putting null removes the key, so after this call the getters return their empty-string
      // defaults and isLoggedIn is false.
      editor.putString("LOCAL.CONSTANT.VARIABLE.AUTHKEY", (String)null).apply();
      clearToken((String)null);
      editor.putString("LOCAL.CONSTANT.VARIABLE.USERID", (String)null).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.EMAIL", (String)null).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.FIRSTNAME", (String)null).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.LASTNAME", (String)null).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.FIREBASE_TOKEN", (String)null).apply();
      // The token reference is reset to -1 along with the token.
      setFirebaseTokenReference(-1);
   }

   /**
    * These profile fields are stored alongside the user fields, and clearUser does not clear them.
    */
   public static final void saveProfile(String mobileCountryCode, String mobilePhone, String memberType, String titleName, String birthDate, String frequentFlyerAirline, String frequentFlyerNumber) {
      editor.putString("LOCAL.CONSTANT.VARIABLE.MOBILE_COUNTRY_CODE", mobileCountryCode).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.MOBILE_PHONE", mobilePhone).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.MEMBER_TYPE", memberType).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.TITLE_NAME", titleName).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.BIRTH_DATE", birthDate).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.FREQUENT_FLYER_AIRLINE", frequentFlyerAirline).apply();
      editor.putString("LOCAL.CONSTANT.VARIABLE.FREQUENT_FLYER_NUMBER", frequentFlyerNumber).apply();
   }

   public static final String getAuthKey() {
      // A missing key reads as an empty string, which isLoggedIn treats the same as null.
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.AUTHKEY", "");
   }

   public static final String getFirebaseToken() {
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.FIREBASE_TOKEN", "");
   }

   public static final boolean isFirstAccess() {
      return prefs.getBoolean("LOCAL.CONSTANT.VARIABLE.FIRST_ACCESS_APP", true);
   }

   public static final String getFirstName() {
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.FIRSTNAME", "");
   }

   public static final String getLanguage() {
      // Reads the language string saved by LocaleUtil; on a fresh install it yields en.
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.PERSIST_LANGUAGE", "en");
   }

   public static final String getLastName() {
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.LASTNAME", "");
   }

   public static final String getToken() {
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.TOKEN", "");
   }

   public static final String getUserId() {
      return prefs.getString("LOCAL.CONSTANT.VARIABLE.USERID", "");
   }

   // True only when both an auth key and a user id are stored.
   public static final boolean isLoggedIn() {
      CharSequence authKey = getAuthKey();
      boolean loggedIn = false;
      if (!(authKey == null || authKey.length() == 0)) {
         CharSequence userId = getUserId();
         if (!(userId == null || userId.length() == 0)) {
            loggedIn = true;
         }
      }

      return loggedIn;
   }

   public static final void setFirebaseTokenReference(int referenceNo) {
      editor.putInt("LOCAL.CONSTANT.VARIABLE.FIREBASE_TOKEN.REFERENCE", referenceNo).apply();
   }

   public static final void setNotiLastLoad(Long value) {
      long value2;
      // A null argument stamps the current time, so setNotiLastLoad(null) records now.
      if (value == null) {
         value2 = System.currentTimeMillis();
      } else {
         value2 = value;
      }

      editor.putLong("LOCAL.CONSTANT.VARIABLE.NOTI_LASTED_LOAD", value2).apply();
   }

   public static final void setFirebaseToken(String token) {
      editor.putString("LOCAL.CONSTANT.VARIABLE.FIREBASE_TOKEN", token).apply();
   }

   /**
    * Returns zero until setPRLastedLoad is first called.
    */
   public static final long getPRLastedLoad() {
      return prefs.getLong("LOCAL.CONSTANT.VARIABLE.PR_LASTED_LOAD", 0L);
   }

   public static final void setPRLastedLoad(long value) {
      editor.putLong("LOCAL.CONSTANT.VARIABLE.PR_LASTED_LOAD", value).apply();
   }

   // The argument is ignored; the stored token is always cleared.
   public static final void clearToken(String token) {
      editor.putString("LOCAL.CONSTANT.VARIABLE.TOKEN", (String)null).apply();
   }
}
