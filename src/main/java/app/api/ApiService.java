/*
 * Declares the mobile backend's endpoints as a Retrofit interface, and every method returns a
 * Call<String> that carries the raw response body as text. GET methods put their arguments in the
 * URL query, and methods marked @FormUrlEncoded send theirs as form fields in the POST body.
 * Endpoints that need a signed-in user take the Authorization header value as their first
 * argument. The static helper getBookingWithDefaults fills in chosen getBooking arguments and then
 * calls getBooking on the given service.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api service interface with the endpoints of the mobile api
 */
public interface ApiService {
    @POST("api/mobile/account/register")
    Call<String> register();

    /**
     * The four credentials go in the form body under the keys email, password, lang and device,
     * and the deviceToken argument is sent under device; Retrofit leaves out any form field whose
     * value is null.
     */
    @FormUrlEncoded
    @POST("api/mobile/account/login")
    Call<String> login(@Field("email") String email,
                       @Field("password") String password,
                       @Field("lang") String lang,
                       @Field("device") String deviceToken);

    @POST("api/mobile/account/forgot_password")
    Call<String> forgotPassword();

    /**
     * Sends the Authorization header plus three form fields; the token is posted under the key
     * token, and lang and device go along with it.
     */
    @FormUrlEncoded
    @POST("api/mobile/account/insert_token")
    Call<String> insertToken(@Header(value = "Authorization") String authorization,
                             @Field(value = "token") String token,
                             @Field(value = "lang") String lang,
                             @Field(value = "device") String device);

    /**
     * The id is sent under the key token_id, the same JSON name that InsertTokenModelResponse maps
     * to its id field; being an int, it is always present in the form body.
     */
    @FormUrlEncoded
    @POST("api/mobile/account/remove_token")
    Call<String> removeToken(@Header(value = "Authorization") String authorization,
                             @Field(value = "token_id") int token_id);

    /**
     * Every query argument is a nullable wrapper or String, and Retrofit omits a null query
     * parameter, so a null destinationId drops destination_id from the URL. The page and perpage
     * arguments are Strings here, so Integer values such as those held by
     * PrivilegeListRequestModel must be turned into text first.
     */
    @GET("api/mobile/privilege/get_list")
    Call<String> getPrivilegeList(@Header(value = "Authorization") String authorization,
                                  @Query("privilege_type") String privilegeType,
                                  @Query("destination_id") Integer destinationId,
                                  @Query("business_name") String businessName,
                                  @Query("page") String page,
                                  @Query("perpage") String perPage);

    @GET("api/mobile/privilege/detail")
    Call<String> getPrivilegeDetail(@Header(value = "Authorization") String authorization,
                                    @Query("privilege_id") String privilegeId);


    /**
     * privilege_id is an int here but a String in getPrivilegeDetail; in both methods it ends up
     * as text in the query.
     */
    @GET("api/mobile/privilege/redeem")
    Call<String> redeemPrivilege(@Header(value = "Authorization") String authorization,
                                 @Query("privilege_id") int privilegeId);

    @GET("api/mobile/campaign/get_special_highlight")
    Call<String> getSpecialHighlight(@Query("lang") String lang);

    /**
     * customer_id and authkey go in the query alongside the Authorization header;
     * getBookingWithDefaults can supply authkey and lang.
     */
    @GET("api/mobile/booking/get_booking")
    Call<String> getBooking(@Header(value = "Authorization") String authorization,
                            @Query("customer_id") long customerId,
                            @Query("authkey") String authKey,
                            @Query("lang") String lang);

    /**
     * Identifies a booking by reservation number, booking time and flight details, all passed as
     * query strings.
     */
    @GET("api/mobile/booking/get_companion")
    Call<String> getCompanion(@Header(value = "Authorization") String authorization,
                              @Query("customer_id") long customerId,
                              @Query("authkey") String authKey,
                              @Query("reservation_number") String reservationNumber,
                              @Query("datetime_booking") String datetimeBooking,
                              @Query("flight_number") String flightNumber,
                              @Query("flight_origin") String flightOrigin,
                              @Query("flight_destination") String flightDestination,
                              @Query("departure_date_time") String departureDateTime);

    /**
     * Sends the same booking and flight query parameters as getCompanion plus firstname, lastname
     * and email.
     */
    @GET("api/mobile/booking/verify_companion")
    Call<String> verifyCompanion(
            @Header(value = "Authorization") String authorization,
            @Query("customer_id") long customerId,
            @Query("authkey") String authKey,
            @Query("reservation_number") String reservationNumber,
            @Query("datetime_booking") String datetimeBooking,
            @Query("flight_number") String flightNumber,
            @Query("flight_origin") String flightOrigin,
            @Query("flight_destination") String flightDestination,
            @Query("departure_date_time") String departureDateTime,
            @Query("firstname") String firstName,
            @Query("lastname") String lastName,
            @Query("email") String email);

    @GET("api/mobile/flight/checkin_air_transport")
    Call<String> checkinAirTransport();

    @FormUrlEncoded
    @POST("api/mobile/flight/get_active_route_v2")
    Call<String> getActiveRouteV2(@Field(value = "lang") String lang);

    @GET("api/mobile/campaign/get_by_id")
    Call<String> getCampaignById(@Query(value = "id") int id);

    /**
     * Both ids are ints, so id and campaign_id are always in the URL; lang is omitted when null.
     */
    @GET("api/mobile/campaign/get_offer_campaign")
    Call<String> getOfferCampaign(@Query(value = "id") int id,
                                  @Query(value = "campaign_id") int campaignId,
                                  @Query(value = "lang") String lang);

    @GET("api/mobile/campaign/get_pr_banner")
    Call<String> getPrBanner(@Query(value = "lang") String lang);

    @GET("api/mobile/campaign/get_offer")
    Call<String> getOffer(@Query(value = "lang") String lang);

    @GET("api/mobile/campaign/get_campaign")
    Call<String> getCampaign(@Query(value = "lang") String lang);

    @GET("api/mobile/privilege/nearby_booking")
    Call<String> getNearbyBooking(
            @Header(value = "Authorization") String authorization
    );

    /**
     * The destination id and coordinates are passed as strings, unlike the Integer destination_id
     * of getPrivilegeList.
     */
    @GET("api/mobile/privilege/get_nearby")
    Call<String> getNearby(
            @Header(value = "Authorization") String authorization,
            @Query("privilege_type") String privilegeType,
            @Query("destination_id") String destinationId,
            @Query("destination_lat") String destinationLatitude,
            @Query("destination_long") String destinationLongitude,
            @Query("page") String page,
            @Query("perpage") String perPage
    );

    @GET("api/mobile/campaign/get_splash_page_v2")
    Call<String> getSplashPage(
            @Query(value = "lang") String lang
    );

    /**
     * Takes no Authorization header, and here privilege_type is an int that is always sent.
     */
    @GET("api/location/get_province_and_business")
    Call<String> getProvinceAndBusiness(
            @Query(value = "keyword") String keyword,
            @Query(value = "privilege_type") int privilegeType,
            @Query(value = "order_by") String orderBy
    );

    @GET("api/mobile/notification/get_list")
    Call<String> getNotificationList(
            @Header(value = "Authorization") String authorization,
            @Query(value = "user_token") String userToken,
            @Query(value = "page") int page,
            @Query(value = "perpage") int perPage
    );

    /**
     * The argument is named token_id but is posted under the form key id.
     */
    @FormUrlEncoded
    @POST("api/mobile/notification/update_read")
    Call<String> updateNotificationRead(
            @Header(value = "Authorization") String authorization,
            @Field(value = "id") int token_id
    );

    @GET("api/mobile/home/statics_link")
    Call<String> getStaticsLink();

    @GET("api/mobile/account/change_language")
    Call<String> changeLanguage(
            @Header(value = "Authorization") String authorization,
            @Query(value = "lang") String lang
    );

    @FormUrlEncoded
    @POST("api/mobile/flight/checkin")
    Call<String> checkin(
            @Field(value = "reservation_number") String reservationNumber,
            @Field(value = "lastname") String lastName,
            @Field(value = "lang") String lang
    );

    @FormUrlEncoded
    @POST("api/mobile/flight/encoded")
    Call<String> encodeFlightData(
            @Field(value = "a_data") String data,
            @Field(value = "type") String type
    );

    /**
     * Posts only a_data, while encodeFlightData also sends a type field.
     */
    @FormUrlEncoded
    @POST("api/mobile/flight/decoded")
    Call<String> decodeFlightData(
            @Field(value = "a_data") String data
    );

    /**
     * getBooking with Kotlin default arguments: mask bit 4 takes the stored auth key for authKey,
     * bit 8 English for lang.
     */
    static Call<String> getBookingWithDefaults(ApiService service, String authorization, long customerId, String authKey, String lang, int mask, Object marker) {
        // The two flags are independent bits of mask and no other bit is read. For example, mask
        // 12 (4|8) replaces both authKey and lang, mask 4 replaces only authKey with
        // Prefs.getAuthKey(), and mask 0 passes both arguments through unchanged.
        return service.getBooking(authorization, customerId, (mask & 4) != 0 ? app.core.Prefs.getAuthKey() : authKey,
                (mask & 8) != 0 ? app.core.Language.English.code : lang);
    }
}
