package app.api;

import x0.t.q;

/**
 * Api service interface with the endpoints of the mobile api
 */
public interface ApiService {
    /**
     * Every endpoint returns the raw body as a String. Conversion to a model happens in the
     * response callback's converter.
     */
    @x0.t.l("api/mobile/account/register")
    x0.b<String> register();

    /**
     * The device token sent here is a separate value from the token later sent to insert_token.
     */
    @x0.t.d
    @x0.t.l("api/mobile/account/login")
    x0.b<String> login(@x0.t.b("email") String email,
                       @x0.t.b("password") String password,
                       @x0.t.b("lang") String lang,
                       @x0.t.b("device") String deviceToken);

    @x0.t.l("api/mobile/account/forgot_password")
    x0.b<String> forgotPassword();

    @x0.t.d
    @x0.t.l("api/mobile/account/insert_token")
    x0.b<String> insertToken(@x0.t.h(value = "Authorization") String authorization,
                             @x0.t.b(value = "token") String token,
                             @x0.t.b(value = "lang") String lang,
                             @x0.t.b(value = "device") String device);

    /**
     * token_id matches the token_id key read into InsertTokenModelResponse.id.
     */
    @x0.t.d
    @x0.t.l("api/mobile/account/remove_token")
    x0.b<String> removeToken(@x0.t.h(value = "Authorization") String authorization,
                             @x0.t.b(value = "token_id") int token_id);

    /**
     * destinationId is a boxed Integer, so it can be null. page and perpage are Strings here,
     * while PrivilegeListRequestModel holds them as Integer, so callers must convert.
     */
    @x0.t.e("api/mobile/privilege/get_list")
    x0.b<String> getPrivilegeList(@x0.t.h(value = "Authorization") String authorization,
                                  @q("privilege_type") String privilegeType,
                                  @q("destination_id") Integer destinationId,
                                  @q("business_name") String businessName,
                                  @q("page") String page,
                                  @q("perpage") String perPage);

    /**
     * privilege_id is a String here but an int in redeemPrivilege, so callers convert between the
     * two forms.
     */
    @x0.t.e("api/mobile/privilege/detail")
    x0.b<String> getPrivilegeDetail(@x0.t.h(value = "Authorization") String authorization,
                                    @q("privilege_id") String privilegeId);


    @x0.t.e("api/mobile/privilege/redeem")
    x0.b<String> redeemPrivilege(@x0.t.h(value = "Authorization") String authorization,
                                 @q("privilege_id") int privilegeId);

    @x0.t.e("api/mobile/campaign/get_special_highlight")
    x0.b<String> getSpecialHighlight(@q("lang") String lang);

    /**
     * customer_id and authkey correspond to the customerid and authkey keys of
     * RegisterModelResponse.
     */
    @x0.t.e("api/mobile/booking/get_booking")
    x0.b<String> getBooking(@x0.t.h(value = "Authorization") String authorization,
                            @q("customer_id") long customerId,
                            @q("authkey") String authKey,
                            @q("lang") String lang);

    @x0.t.e("api/mobile/booking/get_companion")
    x0.b<String> getCompanion(@x0.t.h(value = "Authorization") String authorization,
                              @q("customer_id") long customerId,
                              @q("authkey") String authKey,
                              @q("reservation_number") String reservationNumber,
                              @q("datetime_booking") String datetimeBooking,
                              @q("flight_number") String flightNumber,
                              @q("flight_origin") String flightOrigin,
                              @q("flight_destination") String flightDestination,
                              @q("departure_date_time") String departureDateTime);

    /**
     * This call repeats every booking query of getCompanion and adds the name and email. Keep the
     * two parameter lists in step.
     */
    @x0.t.e("api/mobile/booking/verify_companion")
    x0.b<String> verifyCompanion(
            @x0.t.h(value = "Authorization") String authorization,
            @q("customer_id") long customerId,
            @q("authkey") String authKey,
            @q("reservation_number") String reservationNumber,
            @q("datetime_booking") String datetimeBooking,
            @q("flight_number") String flightNumber,
            @q("flight_origin") String flightOrigin,
            @q("flight_destination") String flightDestination,
            @q("departure_date_time") String departureDateTime,
            @q("firstname") String firstName,
            @q("lastname") String lastName,
            @q("email") String email);

    @x0.t.e("api/mobile/flight/checkin_air_transport")
    x0.b<String> checkinAirTransport();

    @x0.t.d
    @x0.t.l("api/mobile/flight/get_active_route_v2")
    x0.b<String> getActiveRouteV2(@x0.t.b(value = "lang") String lang);

    @x0.t.e("api/mobile/campaign/get_by_id")
    x0.b<String> getCampaignById(@q(value = "id") int id);

    @x0.t.e("api/mobile/campaign/get_offer_campaign")
    x0.b<String> getOfferCampaign(@q(value = "id") int id,
                                  @q(value = "campaign_id") int campaignId,
                                  @q(value = "lang") String lang);

    @x0.t.e("api/mobile/campaign/get_pr_banner")
    x0.b<String> getPrBanner(@x0.t.q(value = "lang") String lang);

    @x0.t.e("api/mobile/campaign/get_offer")
    x0.b<String> getOffer(@x0.t.q(value = "lang") String lang);

    @x0.t.e("api/mobile/campaign/get_campaign")
    x0.b<String> getCampaign(@x0.t.q(value = "lang") String lang);

    @x0.t.e("api/mobile/privilege/nearby_booking")
    x0.b<String> getNearbyBooking(
            @x0.t.h(value = "Authorization") String authorization
    );

    /**
     * Unlike getPrivilegeList, destination_id is a String here. The coordinates are Strings,
     * matching destinationLat and destinationLong in PrivilegeListRequestModel.
     */
    @x0.t.e("api/mobile/privilege/get_nearby")
    x0.b<String> getNearby(
            @x0.t.h(value = "Authorization") String authorization,
            @q("privilege_type") String privilegeType,
            @q("destination_id") String destinationId,
            @q("destination_lat") String destinationLatitude,
            @q("destination_long") String destinationLongitude,
            @q("page") String page,
            @q("perpage") String perPage
    );

    @x0.t.e("api/mobile/campaign/get_splash_page_v2")
    x0.b<String> getSplashPage(
            @q(value = "lang") String lang
    );

    /**
     * This is the only path outside api/mobile. It takes no Authorization header.
     */
    @x0.t.e("api/location/get_province_and_business")
    x0.b<String> getProvinceAndBusiness(
            @q(value = "keyword") String keyword,
            @q(value = "privilege_type") int privilegeType,
            @q(value = "order_by") String orderBy
    );

    /**
     * page and perpage are ints here, so they cannot be left out the way the nullable privilege
     * list values can.
     */
    @x0.t.e("api/mobile/notification/get_list")
    x0.b<String> getNotificationList(
            @x0.t.h(value = "Authorization") String authorization,
            @q(value = "user_token") String userToken,
            @q(value = "page") int page,
            @q(value = "perpage") int perPage
    );

    /**
     * The Java parameter is named token_id, but it is sent under the key id.
     */
    @x0.t.d
    @x0.t.l("api/mobile/notification/update_read")
    x0.b<String> updateNotificationRead(
            @x0.t.h(value = "Authorization") String authorization,
            @x0.t.b(value = "id") int token_id
    );

    @x0.t.e("api/mobile/home/statics_link")
    x0.b<String> getStaticsLink();

    @x0.t.e("api/mobile/account/change_language")
    x0.b<String> changeLanguage(
            @x0.t.h(value = "Authorization") String authorization,
            @x0.t.q(value = "lang") String lang
    );

    @x0.t.d
    @x0.t.l("api/mobile/flight/checkin")
    x0.b<String> checkin(
            @x0.t.b(value = "reservation_number") String reservationNumber,
            @x0.t.b(value = "lastname") String lastName,
            @x0.t.b(value = "lang") String lang
    );

    @x0.t.d
    @x0.t.l("api/mobile/flight/encoded")
    x0.b<String> encodeFlightData(
            @x0.t.b(value = "a_data") String data,
            @x0.t.b(value = "type") String type
    );

    @x0.t.d
    @x0.t.l("api/mobile/flight/decoded ")
    x0.b<String> decodeFlightData(
            @x0.t.b(value = "a_data") String data
    );
}
