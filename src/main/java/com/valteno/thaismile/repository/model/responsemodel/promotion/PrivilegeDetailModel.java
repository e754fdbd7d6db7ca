/*
 * Holds one privilege record decoded from JSON through Gson's SerializedName keys, carries it
 * between Android components as a Parcelable, and turns its paired English and Thai fields into
 * display text. Most text accessors read the language code from Prefs.getLanguage() on every call,
 * so their results follow a language change without rebuilding the object. They return the Thai
 * field for "th" and the English one for any other code. createFromParcel and writeToParcel share
 * one fixed field order that must stay in step, ending with the CardType name. The no-argument and
 * mask constructors both delegate to the full constructor, which rejects null for most text
 * fields, both image values and the card type.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.valteno.thaismile.R;
import app.session.AppContext;
import app.core.Prefs;
import com.valteno.thaismile.modules.promotion.CardType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.ViewUtils;


/**
 * Fields are public and mostly final. privilege_type_en, privilege_type_th and cardType are the
 * only non-final ones, and set_privilege_type and setCardType replace them after construction.
 */
@Keep
public final class PrivilegeDetailModel implements Parcelable {

    /**
     * The constructor does not null-check id, so it may hold null, and a null travels through the
     * parcel unchanged via writeString and readString.
     */
    @SerializedName("id")
    public final String id;
    @SerializedName("is_login")
    public final int is_login;
    /**
     * getCampaignDate parses this and datetime_end with the pattern yyyy-MM-dd, with no time of
     * day.
     */
    @SerializedName("datetime_start")
    public final String datetime_start;
    @SerializedName("datetime_end")
    public final String datetime_end;
    /**
     * Unlike the campaign bounds, this is parsed with hours, minutes and seconds, because
     * getCampaignDate compares it directly against the start date.
     */
    @SerializedName("current_time")
    public final String current_time;

    /**
     * Each _en/_th pair from here on is read through an accessor named after the pair, such as
     * office_name(), which picks the side by the current language.
     */
    @SerializedName("office_name_en")
    public final String office_name_en;
    @SerializedName("office_name_th")
    public final String office_name_th;

    @SerializedName("privilege_title_en")
    public final String privilege_title_en;
    @SerializedName("privilege_title_th")
    public final String privilege_title_th;

    @SerializedName("province_name_th")
    public final String province_name_th;
    @SerializedName("province_name_en")
    public final String province_name_en;

    @SerializedName("district_name_th")
    public final String district_name_th;
    @SerializedName("district_name_en")
    public final String district_name_en;

    /**
     * The raw value here is returned unchanged by getPriviledgeID. The readable text comes from
     * the privilege_type_en/privilege_type_th pair through privilege_type().
     */
    @SerializedName("privilege_type")
    public final String privilege_type;

    /**
     * Not final, unlike its neighbours, so set_privilege_type can replace both language texts
     * after the object is built.
     */
    @SerializedName("privilege_type_en")
    public String privilege_type_en;
    @SerializedName("privilege_type_th")
    public String privilege_type_th;

    @SerializedName("redeem_type_en")
    public final String redeem_type_en;
    @SerializedName("redeem_type_th")
    public final String redeem_type_th;

    /**
     * The constructor does not null-check the term and condition pairs. term_condition() and
     * thaismile_condition() turn a null into an empty string.
     */
    @SerializedName("term_condition_en")
    public final String term_condition_en;
    @SerializedName("term_condition_th")
    public final String term_condition_th;

    @SerializedName("thaismile_condition_en")
    public final String thaismile_condition_en;
    @SerializedName("thaismile_condition_th")
    public final String thaismile_condition_th;

    @SerializedName("discount_type_en")
    public final String discount_type_en;
    @SerializedName("discount_type_th")
    public final String discount_type_th;

    @SerializedName("house_no_en")
    public final String house_no_en;
    @SerializedName("house_no_th")
    public final String house_no_th;

    @SerializedName("road_en")
    public final String road_en;
    @SerializedName("road_th")
    public final String road_th;

    @SerializedName("sub_district_name_en")
    public final String sub_district_name_en;
    @SerializedName("sub_district_name_th")
    public final String sub_district_name_th;

    /**
     * Only one postcode exists, so getAddress puts the same value into both the Thai and the
     * English address.
     */
    @SerializedName("postcode")
    public final String postcode;

    @SerializedName("country_name_en")
    public final String country_name_en;
    @SerializedName("country_name_th")
    public final String country_name_th;

    /**
     * Both defaulting constructors set this to "recycleview_body".
     */
    @SerializedName("type")
    public final String type;

    /**
     * The raw discount code defaults to "0". Display text comes from the separate
     * discount_type_en/discount_type_th pair through discount_type_text().
     */
    @SerializedName("discount_type")
    public final String discount_type;
    @SerializedName("discount_amount")
    public final String discount_amount;
    @SerializedName("countdown_type")
    public final String countdown_type;
    /**
     * Both defaulting constructors set count_in and count_out to -1, while is_booking and
     * is_exceed default to 0.
     */
    @SerializedName("count_in")
    public final int count_in;
    @SerializedName("count_out")
    public final int count_out;
    @SerializedName("is_booking")
    public final int is_booking;
    @SerializedName("is_exceed")
    public final int is_exceed;

    @SerializedName("display_type")
    public final String display_type;

    /**
     * Both defaulting constructors fill these two fields with "recycleview_body", not with a date.
     */
    @SerializedName("avaliable_datetime_start")
    public final String avaliable_datetime_start;
    @SerializedName("avaliable_datetime_end")
    public final String avaliable_datetime_end;

    /**
     * Must be non-null. The constructor checks it, and writeToParcel writes it with no presence
     * flag, so the reader always expects an image here.
     */
    @SerializedName("thumb_image")
    public final ImageModel thumb_image;

    @SerializedName("gallery_image")
    public final List<ImageModel> gallery_image;

    /**
     * The only object field allowed to be null. The parcel marks it with a 1 or 0 flag ahead of
     * its contents.
     */
    @SerializedName("merchant_data")
    public final MerchantModel merchant_data;
    @SerializedName("merchant_id")
    public final String merchant_id;
    @SerializedName("merchant_name")
    public final String merchant_name;

    /**
     * Text holding a decimal number. getSimpleDistance cuts it to one digit after the point.
     */
    @SerializedName("distance")
    public final String distance;

    @SerializedName("website")
    public final String website;
    @SerializedName("phone_number")
    public final String phone_number;

    /**
     * Has no SerializedName. The parcel carries it as its enum name, and it can be replaced
     * through setCardType.
     */
    public CardType cardType;

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     */
    public static final Creator<PrivilegeDetailModel> CREATOR = new Creator<PrivilegeDetailModel>() {
        @Override
        public PrivilegeDetailModel createFromParcel(Parcel in) {
            // for String value
            Intrinsics.checkNotNullParameter(in, "in");
            // Every read must match writeToParcel's order and type. A single missing or extra
            // readString or readInt shifts every later value onto the wrong field.
            String id = in.readString();
            int is_login = in.readInt();
            String datetime_start = in.readString();
            String datetime_end = in.readString();
            String current_time = in.readString();
            String office_name_en = in.readString();
            String office_name_th = in.readString();
            String privilege_title_en = in.readString();
            String privilege_title_th = in.readString();
            String province_name_th = in.readString();
            String province_name_en = in.readString();
            String district_name_th = in.readString();
            String district_name_en = in.readString();

            String privilege_type = in.readString();
            String privilege_type_en = in.readString();
            String privilege_type_th = in.readString();

            String redeem_type_en = in.readString();
            String redeem_type_th = in.readString();

            String term_condition_en = in.readString();
            String term_condition_th = in.readString();

            String thaismile_condition_en = in.readString();
            String thaismile_condition_th = in.readString();

            String discount_type_en = in.readString();
            String discount_type_th = in.readString();

            String house_no_en = in.readString();
            String house_no_th = in.readString();

            String road_en = in.readString();
            String road_th = in.readString();

            String sub_district_name_en = in.readString();
            String sub_district_name_th = in.readString();

            String postcode = in.readString();

            String country_name_en = in.readString();
            String country_name_th = in.readString();

            String type = in.readString();

            String discount_type = in.readString();
            String discount_amount = in.readString();
            String countdown_type = in.readString();
            int count_in = in.readInt();
            int count_out = in.readInt();
            int is_booking = in.readInt();
            int is_exceed = in.readInt();

            String display_type = in.readString();

            String avaliable_datetime_start = in.readString();
            String avaliable_datetime_end = in.readString();

            // image url
            ImageModel thumb_image = ImageModel.CREATOR.createFromParcel(in);

            // The count written ahead of the gallery tells how many ImageModel entries follow. A
            // count of 0 skips the loop and yields an empty list, and the count also sizes the
            // list up front.
            int galleryCount = in.readInt();
            List<ImageModel> gallery_image = new ArrayList<>(galleryCount);
            while (galleryCount != 0) {
                gallery_image.add(ImageModel.CREATOR.createFromParcel(in));
                galleryCount--;
            }

            // nullable object
            MerchantModel merchant_data = null;
            // A nonzero flag means writeToParcel wrote a MerchantModel next. A zero flag means
            // nothing follows for it, and merchant_data stays null.
            if (in.readInt() != 0) {
                merchant_data = MerchantModel.CREATOR.createFromParcel(in);
            }

            // string value
            String merchant_id = in.readString();
            String merchant_name = in.readString();

            String distance = in.readString();

            String website = in.readString();
            String phone_number = in.readString();

            // Sending the values through the full constructor reapplies its null checks, so a null
            // read for any checked parameter throws here. The CardType name is read last.
            // Enum.valueOf throws IllegalArgumentException for a name that CardType lacks, and
            // NullPointerException for a null name.
            return new PrivilegeDetailModel(
                    id,
                    is_login,
                    datetime_start,
                    datetime_end,
                    current_time,

                    office_name_en,
                    office_name_th,

                    privilege_title_en,
                    privilege_title_th,

                    province_name_th,
                    province_name_en,

                    district_name_th,
                    district_name_en,

                    privilege_type,
                    privilege_type_en,
                    privilege_type_th,

                    redeem_type_en,
                    redeem_type_th,

                    term_condition_en,
                    term_condition_th,

                    thaismile_condition_en,
                    thaismile_condition_th,

                    discount_type_en,
                    discount_type_th,

                    house_no_en,
                    house_no_th,

                    road_en,
                    road_th,

                    sub_district_name_en,
                    sub_district_name_th,

                    postcode,

                    country_name_en,
                    country_name_th,

                    type,

                    discount_type,
                    discount_amount,
                    countdown_type,
                    count_in,
                    count_out,
                    is_booking,
                    is_exceed,

                    display_type,

                    avaliable_datetime_start,
                    avaliable_datetime_end,

                    thumb_image,
                    gallery_image,

                    merchant_data,
                    merchant_id,
                    merchant_name,

                    distance,

                    website,
                    phone_number,

                    Enum.valueOf(CardType.class, in.readString())
            );
        }

        @Override
        public PrivilegeDetailModel[] newArray(int size) {
            // Returns an array whose slots are all null, for the Parcelable framework to fill.
            return new PrivilegeDetailModel[size];
        }
    };

    /**
     * Builds a placeholder with fixed defaults: empty strings for the text pairs and
     * "recycleview_body" for type and both avaliable bounds. It also sets "0" for discount_type,
     * -1 for both counts, an empty ImageModel and list, null for the merchant, distance and
     * contact fields, and CardType.NO_ITEM.
     */
    public PrivilegeDetailModel() {
        this("", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "recycleview_body", "0", "", "", -1, -1, 0, 0, "", "recycleview_body", "recycleview_body", new ImageModel(), new ArrayList<>(), null, null, null, null, null, null, CardType.NO_ITEM);
    }

    /**
     * The Kotlin default-argument form that callers use: each set bit of mask0 (the first 32
     * parameters) and mask1 (the rest) takes that parameter's default instead of the passed value.
     */
    public PrivilegeDetailModel(
            String id,
            int is_login,
            String datetime_start,
            String datetime_end,
            String current_time,
            String office_name_en,
            String office_name_th,
            String privilege_title_en,
            String privilege_title_th,
            String province_name_th,
            String province_name_en,
            String district_name_th,
            String district_name_en,
            String privilege_type,
            String privilege_type_en,
            String privilege_type_th,
            String redeem_type_en,
            String redeem_type_th,
            String term_condition_en,
            String term_condition_th,
            String thaismile_condition_en,
            String thaismile_condition_th,
            String discount_type_en,
            String discount_type_th,
            String house_no_en,
            String house_no_th,
            String road_en,
            String road_th,
            String sub_district_name_en,
            String sub_district_name_th,
            String postcode,
            String country_name_en,
            String country_name_th,
            String type,
            String discount_type,
            String discount_amount,
            String countdown_type,
            int count_in,
            int count_out,
            int is_booking,
            int is_exceed,
            String display_type,
            String avaliable_datetime_start,
            String avaliable_datetime_end,
            ImageModel thumb_image,
            List<ImageModel> gallery_image,
            MerchantModel merchant_data,
            String merchant_id,
            String merchant_name,
            String distance,
            String website,
            String phone_number,
            CardType cardType,
            int mask0, int mask1, Object marker) {
        // Bit n of mask0 covers parameter n, counted from 0 at id, for the first 32 parameters.
        // Bit n of mask1 covers parameter 32 + n, starting at country_name_th. For example, mask0
        // = 1 << 31 (a negative int) defaults only country_name_en to "", and mask1 = 1 << 20
        // forces CardType.NO_ITEM whatever cardType was passed. The marker argument is never read.
        // Because this delegates to the full constructor, a null passed for a checked parameter
        // whose bit is clear still throws.
        this(
                (mask0 & 1) != 0 ? "" : id,
                (mask0 & 1 << 1) != 0 ? 0 : is_login,
                (mask0 & 1 << 2) != 0 ? "" : datetime_start,
                (mask0 & 1 << 3) != 0 ? "" : datetime_end,
                (mask0 & 1 << 4) != 0 ? "" : current_time,
                (mask0 & 1 << 5) != 0 ? "" : office_name_en,
                (mask0 & 1 << 6) != 0 ? "" : office_name_th,
                (mask0 & 1 << 7) != 0 ? "" : privilege_title_en,
                (mask0 & 1 << 8) != 0 ? "" : privilege_title_th,
                (mask0 & 1 << 9) != 0 ? "" : province_name_th,
                (mask0 & 1 << 10) != 0 ? "" : province_name_en,
                (mask0 & 1 << 11) != 0 ? "" : district_name_th,
                (mask0 & 1 << 12) != 0 ? "" : district_name_en,
                (mask0 & 1 << 13) != 0 ? "" : privilege_type,
                (mask0 & 1 << 14) != 0 ? "" : privilege_type_en,
                (mask0 & 1 << 15) != 0 ? "" : privilege_type_th,
                (mask0 & 1 << 16) != 0 ? "" : redeem_type_en,
                (mask0 & 1 << 17) != 0 ? "" : redeem_type_th,
                (mask0 & 1 << 18) != 0 ? "" : term_condition_en,
                (mask0 & 1 << 19) != 0 ? "" : term_condition_th,
                (mask0 & 1 << 20) != 0 ? "" : thaismile_condition_en,
                (mask0 & 1 << 21) != 0 ? "" : thaismile_condition_th,
                (mask0 & 1 << 22) != 0 ? "" : discount_type_en,
                (mask0 & 1 << 23) != 0 ? "" : discount_type_th,
                (mask0 & 1 << 24) != 0 ? "" : house_no_en,
                (mask0 & 1 << 25) != 0 ? "" : house_no_th,
                (mask0 & 1 << 26) != 0 ? "" : road_en,
                (mask0 & 1 << 27) != 0 ? "" : road_th,
                (mask0 & 1 << 28) != 0 ? "" : sub_district_name_en,
                (mask0 & 1 << 29) != 0 ? "" : sub_district_name_th,
                (mask0 & 1 << 30) != 0 ? "" : postcode,
                (mask0 & 1 << 31) != 0 ? "" : country_name_en,
                (mask1 & 1) != 0 ? "" : country_name_th,
                (mask1 & 1 << 1) != 0 ? "recycleview_body" : type,
                (mask1 & 1 << 2) != 0 ? "0" : discount_type,
                (mask1 & 1 << 3) != 0 ? "" : discount_amount,
                (mask1 & 1 << 4) != 0 ? "" : countdown_type,
                (mask1 & 1 << 5) != 0 ? -1 : count_in,
                (mask1 & 1 << 6) != 0 ? -1 : count_out,
                (mask1 & 1 << 7) != 0 ? 0 : is_booking,
                (mask1 & 1 << 8) != 0 ? 0 : is_exceed,
                (mask1 & 1 << 9) != 0 ? "" : display_type,
                (mask1 & 1 << 10) != 0 ? "recycleview_body" : avaliable_datetime_start,
                (mask1 & 1 << 11) != 0 ? "recycleview_body" : avaliable_datetime_end,
                (mask1 & 1 << 12) != 0 ? new ImageModel() : thumb_image,
                (mask1 & 1 << 13) != 0 ? new ArrayList<>() : gallery_image,
                (mask1 & 1 << 14) != 0 ? null : merchant_data,
                (mask1 & 1 << 15) != 0 ? null : merchant_id,
                (mask1 & 1 << 16) != 0 ? null : merchant_name,
                (mask1 & 1 << 17) != 0 ? null : distance,
                (mask1 & 1 << 18) != 0 ? null : website,
                (mask1 & 1 << 19) != 0 ? null : phone_number,
                (mask1 & 1 << 20) != 0 ? CardType.NO_ITEM : cardType);
    }

    public PrivilegeDetailModel(
            String id,
            int is_login,
            String datetime_start,
            String datetime_end,
            String current_time,

            String office_name_en,
            String office_name_th,

            String privilege_title_en,
            String privilege_title_th,

            String province_name_th,
            String province_name_en,

            String district_name_th,
            String district_name_en,

            String privilege_type,
            String privilege_type_en,
            String privilege_type_th,

            String redeem_type_en,
            String redeem_type_th,

            String term_condition_en,
            String term_condition_th,

            String thaismile_condition_en,
            String thaismile_condition_th,

            String discount_type_en,
            String discount_type_th,

            String house_no_en,
            String house_no_th,

            String road_en,
            String road_th,

            String sub_district_name_en,
            String sub_district_name_th,

            String postcode,

            String country_name_en,
            String country_name_th,

            String type,

            String discount_type,
            String discount_amount,
            String countdown_type,
            int count_in,
            int count_out,
            int is_booking,
            int is_exceed,

            String display_type,

            String avaliable_datetime_start,
            String avaliable_datetime_end,

            ImageModel thumb_image,
            List<ImageModel> gallery_image,

            MerchantModel merchant_data,
            String merchant_id,
            String merchant_name,

            String distance,

            String website,
            String phone_number,

            CardType cardType
    ) {
        // Nulls are allowed only for id, the term and condition pairs, merchant_data, merchant_id,
        // merchant_name, distance, website and phone_number. Every other reference parameter
        // throws if null before any field is assigned.
        Intrinsics.checkNotNullParameter(datetime_start, "datetime_start");
        Intrinsics.checkNotNullParameter(datetime_end, "datetime_end");
        Intrinsics.checkNotNullParameter(current_time, "current_time");

        Intrinsics.checkNotNullParameter(office_name_en, "office_name_en");
        Intrinsics.checkNotNullParameter(office_name_th, "office_name_th");

        Intrinsics.checkNotNullParameter(privilege_title_en, "privilege_title_en");
        Intrinsics.checkNotNullParameter(privilege_title_th, "privilege_title_th");

        Intrinsics.checkNotNullParameter(province_name_th, "province_name_th");
        Intrinsics.checkNotNullParameter(province_name_en, "province_name_en");

        Intrinsics.checkNotNullParameter(district_name_th, "district_name_th");
        Intrinsics.checkNotNullParameter(district_name_en, "district_name_en");

        Intrinsics.checkNotNullParameter(privilege_type, "privilege_type");
        Intrinsics.checkNotNullParameter(privilege_type_en, "privilege_type_en");
        Intrinsics.checkNotNullParameter(privilege_type_th, "privilege_type_th");

        Intrinsics.checkNotNullParameter(redeem_type_en, "redeem_type_en");
        Intrinsics.checkNotNullParameter(redeem_type_th, "redeem_type_th");

        Intrinsics.checkNotNullParameter(discount_type_en, "discount_type_en");
        Intrinsics.checkNotNullParameter(discount_type_th, "discount_type_th");

        Intrinsics.checkNotNullParameter(house_no_en, "house_no_en");
        Intrinsics.checkNotNullParameter(house_no_th, "house_no_th");

        Intrinsics.checkNotNullParameter(road_en, "road_en");
        Intrinsics.checkNotNullParameter(road_th, "road_th");

        Intrinsics.checkNotNullParameter(sub_district_name_en, "sub_district_name_en");
        Intrinsics.checkNotNullParameter(sub_district_name_th, "sub_district_name_th");

        Intrinsics.checkNotNullParameter(postcode, "postcode");

        Intrinsics.checkNotNullParameter(country_name_en, "country_name_en");
        Intrinsics.checkNotNullParameter(country_name_th, "country_name_th");

        Intrinsics.checkNotNullParameter(type, "type");

        Intrinsics.checkNotNullParameter(discount_type, "discount_type");
        Intrinsics.checkNotNullParameter(discount_amount, "discount_amount");
        Intrinsics.checkNotNullParameter(countdown_type, "countdown_type");

        Intrinsics.checkNotNullParameter(display_type, "display_type");

        Intrinsics.checkNotNullParameter(avaliable_datetime_start, "avaliable_datetime_start");
        Intrinsics.checkNotNullParameter(avaliable_datetime_end, "avaliable_datetime_end");

        Intrinsics.checkNotNullParameter(thumb_image, "thumb_image");
        Intrinsics.checkNotNullParameter(gallery_image, "gallery_image");

        Intrinsics.checkNotNullParameter(cardType, "cardType");

        // All values are stored as given. The gallery list is kept as the caller's reference, so
        // later changes to that list show through this object.
        this.id = id;
        this.is_login = is_login;
        this.datetime_start = datetime_start;
        this.datetime_end = datetime_end;
        this.current_time = current_time;

        this.office_name_en = office_name_en;
        this.office_name_th = office_name_th;

        this.privilege_title_en = privilege_title_en;
        this.privilege_title_th = privilege_title_th;

        this.province_name_th = province_name_th;
        this.province_name_en = province_name_en;

        this.district_name_th = district_name_th;
        this.district_name_en = district_name_en;

        this.privilege_type = privilege_type;
        this.privilege_type_en = privilege_type_en;
        this.privilege_type_th = privilege_type_th;

        this.redeem_type_en = redeem_type_en;
        this.redeem_type_th = redeem_type_th;

        this.term_condition_en = term_condition_en;
        this.term_condition_th = term_condition_th;

        this.thaismile_condition_en = thaismile_condition_en;
        this.thaismile_condition_th = thaismile_condition_th;

        this.discount_type_en = discount_type_en;
        this.discount_type_th = discount_type_th;

        this.house_no_en = house_no_en;
        this.house_no_th = house_no_th;

        this.road_en = road_en;
        this.road_th = road_th;

        this.sub_district_name_en = sub_district_name_en;
        this.sub_district_name_th = sub_district_name_th;

        this.postcode = postcode;

        this.country_name_en = country_name_en;
        this.country_name_th = country_name_th;

        this.type = type;

        this.discount_type = discount_type;
        this.discount_amount = discount_amount;
        this.countdown_type = countdown_type;
        this.count_in = count_in;
        this.count_out = count_out;
        this.is_booking = is_booking;
        this.is_exceed = is_exceed;

        this.display_type = display_type;

        this.avaliable_datetime_start = avaliable_datetime_start;
        this.avaliable_datetime_end = avaliable_datetime_end;

        this.thumb_image = thumb_image;
        this.gallery_image = gallery_image;

        this.merchant_data = merchant_data;
        this.merchant_id = merchant_id;
        this.merchant_name = merchant_name;

        this.distance = distance;

        this.website = website;
        this.phone_number = phone_number;

        this.cardType = cardType;
    }

    /**
     * checkNotNull throws if no language is stored. "th" selects the Thai text, and "en" or any
     * other code falls back to English.
     */
    public final String privilege_type() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return privilege_type_th;
            }
            case "en": {
                return privilege_type_en;
            }
            default: {
                return privilege_type_en;
            }
        }
    }

    /**
     * Replaces both language texts together and rejects null for either, so privilege_type() never
     * has to handle a null set through this path.
     */
    public final void set_privilege_type(String nameEng, String nameThai) {
        Intrinsics.checkNotNullParameter(nameEng, "nameEng");
        Intrinsics.checkNotNullParameter(nameThai, "nameThai");

        this.privilege_type_en = nameEng;
        this.privilege_type_th = nameThai;
    }

    /**
     * Builds a campaign range label from the end date and either the start date or "today". If the
     * current time is already past the start, the start is swapped for the current time, and the
     * label begins with the localized today text instead of a date. Otherwise it shows the start
     * formatted as dd MMM yyyy. The end date is always formatted the same way.
     */
    public final String getCampaignDate() {

        Date startFormat = ViewUtils.parseDate(datetime_start, "yyyy-MM-dd");
        Date endFormat = ViewUtils.parseDate(datetime_end, "yyyy-MM-dd");
        Date nowDate = ViewUtils.parseDate(current_time, "yyyy-MM-dd HH:mm:ss");

        // Date.after is strict, so a current time exactly equal to the start keeps the formatted
        // start date rather than the today text.
        if (nowDate.after(startFormat)) {
            startFormat = nowDate;
        }

        StringBuilder campaignStringBuilder = new StringBuilder();
        // The reference comparison detects whether the swap above happened. It is true only when
        // startFormat is the very nowDate object, not merely an equal date. The today text gets a
        // leading space, while a formatted start date does not.
        campaignStringBuilder.append(startFormat == nowDate ? " " + AppContext.getContext().getResources().getString(R.string.privilege_detail_today) + " - " : ViewUtils.formatDate(startFormat, "dd MMM yyyy") + " - ");
        campaignStringBuilder.append(ViewUtils.formatDate(endFormat, "dd MMM yyyy"));
        return campaignStringBuilder.toString();
    }

    /**
     * Same language choice as privilege_type(), but a null field yields an empty string instead of
     * null, since these condition fields are never null-checked.
     */
    public final String term_condition() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                if (term_condition_th != null) {
                    return term_condition_th;
                }
                return "";
            }
            case "en": {
                if (term_condition_en != null) {
                    return term_condition_en;
                }
                return "";
            }
            default: {
                if (term_condition_en != null) {
                    return term_condition_en;
                }
                return "";
            }
        }
    }

    /**
     * Mirrors term_condition() for the other condition pair: "th" reads the Thai field, any other
     * code reads English, and null becomes "".
     */
    public final String thaismile_condition() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                if (thaismile_condition_th != null) {
                    return thaismile_condition_th;
                }
                return "";
            }
            case "en": {
                if (thaismile_condition_en != null) {
                    return thaismile_condition_en;
                }
                return "";
            }
            default: {
                if (thaismile_condition_en != null) {
                    return thaismile_condition_en;
                }
                return "";
            }
        }
    }

    /**
     * Returns the integer part plus the first character after the first dot, without rounding. For
     * example, "12.345" gives "12.3", "3.99" gives "3.9", and "1.2.3" gives "1.2" because only the
     * first two pieces are used. A null, empty or dot-free value gives "".
     */
    public final String getSimpleDistance() {
        StringBuilder distanceBuilder = new StringBuilder();

        // Kotlin's split with limit 0 keeps every piece. A size above 1 therefore means at least
        // one dot exists, which makes get(1) below available.
        if (distance == null || distance.length() == 0 || StringsKt.split(distance, new String[]{"."}, false, 0).size() <= 1) {
            distanceBuilder.append("");
        } else {
            // The value is split a second time here rather than reusing the result from the check
            // above; both splits produce the same pieces.
            List<String> distanceArray = StringsKt.split(distance, new String[]{"."}, false, 0);
            distanceBuilder.append(distanceArray.get(0));
            distanceBuilder.append(".");
            distanceBuilder.append(distanceArray.get(1).charAt(0));
        }

        return distanceBuilder.toString();
    }

    /**
     * Joins the non-empty address parts with single spaces in this order: house number, road,
     * sub-district, district, province, postcode, country. For example, the parts "A", "", "C",
     * "D", "", "", "G" become "A C D G".
     */
    public final  String getAddress() {
        String preKey = Prefs.getLanguage();
        String full_address;
        List<String> address_item_array;

        // Unlike the other language accessors, a null language does not throw here. It simply
        // falls through to the English parts.
        if (preKey != null && preKey.equals("th")) {
            // toMutableList copies the fixed-size list from asList. The iterator's remove below
            // would fail on that fixed-size list, so the copy is needed.
            address_item_array = CollectionsKt.toMutableList(ArraysKt.asList(
                    new String[]{
                            house_no_th != null ? house_no_th : "",
                            road_th != null ? road_th : "",
                            sub_district_name_th != null ? sub_district_name_th : "",
                            district_name_th != null ? district_name_th : "",
                            province_name_th != null ? province_name_th : "",
                            postcode != null ? postcode : "",
                            country_name_th != null ? country_name_th : "",
                    }
            ));
        } else {
            address_item_array = CollectionsKt.toMutableList(ArraysKt.asList(
                    new String[]{
                            house_no_en != null ? house_no_en : "",
                            road_en != null ? road_en : "",
                            sub_district_name_en != null ? sub_district_name_en : "",
                            district_name_en != null ? district_name_en : "",
                            province_name_en != null ? province_name_en : "",
                            postcode != null ? postcode : "",
                            country_name_en != null ? country_name_en : "",
                    }
            ));
        }

        // Drops the parts that are empty after the null-to-empty mapping, so missing parts leave
        // no double spaces in the joined text.
        Iterator iter = address_item_array.iterator();
        while (iter.hasNext()) {
            String item = (String) iter.next();
            if (item.length() == 0) {
                iter.remove();
            }
        }

        // A limit of -1 means no truncation, so the "..." marker is never added and every
        // remaining part is joined.
        full_address = CollectionsKt.joinToString(address_item_array, " ", "", "", -1, "...", null);

        return full_address;
    }

    /**
     * Combines the localized sub-district and district as "sub-district, district", skipping the
     * separator when the district is empty. An empty sub-district with a non-empty district yields
     * ", district".
     */
    public final  String getSimpleAddress() {
        StringBuilder simpleAddressBuilder = new StringBuilder();

        simpleAddressBuilder.append(sub_district_name());

        if (district_name().length() > 0) {
            simpleAddressBuilder.append(new StringBuilder(", ").append(district_name()).toString());
        }

        return simpleAddressBuilder.toString();
    }

    // fun begin --------------------------------------------------------------------------------------------------------------------------------

    public final String getId() {
        return id;
    }

    public final String getCountdown_type() {
        return countdown_type;
    }

    public final String getAvaliable_datetime_start() {
        return avaliable_datetime_start;
    }

    public final String getAvaliable_datetime_end() {
        return avaliable_datetime_end;
    }

    /**
     * office_name, privilege_title, province_name, district_name, sub_district_name, redeem_type
     * and discount_type_text all follow one pattern. Each throws if no language is stored, returns
     * the Thai field for "th", and otherwise returns the English field.
     */
    public final String office_name() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return office_name_th;
            }
            case "en": {
                return office_name_en;
            }
            default: {
                return office_name_en;
            }
        }
    }

    public final String privilege_title() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return privilege_title_th;
            }
            case "en": {
                return privilege_title_en;
            }
            default: {
                return privilege_title_en;
            }
        }
    }

    public final String province_name() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return province_name_th;
            }
            case "en": {
                return province_name_en;
            }
            default: {
                return province_name_en;
            }
        }
    }

    public final String district_name() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return district_name_th;
            }
            case "en": {
                return district_name_en;
            }
            default: {
                return district_name_en;
            }
        }
    }

    public final String sub_district_name() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return sub_district_name_th;
            }
            case "en": {
                return sub_district_name_en;
            }
            default: {
                return sub_district_name_en;
            }
        }
    }

    public final String getType() {
        return type;
    }

    public final String redeem_type() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return redeem_type_th;
            }
            case "en": {
                return redeem_type_en;
            }
            default: {
                return redeem_type_en;
            }
        }
    }

    public final String discount_type_text() {
        String preKey = Prefs.getLanguage();
        Intrinsics.checkNotNull(preKey);
        switch (preKey) {
            case "th": {
                return discount_type_th;
            }
            case "en": {
                return discount_type_en;
            }
            default: {
                return discount_type_en;
            }
        }
    }

    public final String getDiscount_type() {
        return discount_type;
    }

    public final String getDiscount_amount() {
        return discount_amount;
    }

    public final int is_login() {
        return is_login;
    }

    public final int is_exceed() {
        return is_exceed;
    }

    public final CardType getCardType() {
        return this.cardType;
    }

    /**
     * Despite the name, this returns the raw privilege_type code, not the id field and not the
     * localized text.
     */
    public final String getPriviledgeID() {
        return privilege_type;
    }

    public final ImageModel getThumb_image() {
        return thumb_image;
    }

    public final List<ImageModel> getGallery_image() {
        return gallery_image;
    }

    public final void setCardType(CardType cardType) {
        // The Kotlin setter check names its parameter "<set-?>", and it rejects null so
        // writeToParcel can always call name() on the card type.
        Intrinsics.checkNotNullParameter(cardType, "<set-?>");
        this.cardType = cardType;
    }

    public final String getPhone_number() {
        return phone_number;
    }

    public final String getWebsite() {
        return website;
    }

    public final MerchantModel getMerchant_data() {
        return merchant_data;
    }

    public final String getMerchant_id() {
        return merchant_id;
    }

    public final String getMerchant_name() {
        return merchant_name;
    }

    public final String getDistance() {
        return distance;
    }

    public final int is_booking() {
        return is_booking;
    }

    public final int getCount_in() {
        return count_in;
    }

    public final int getCount_out() {
        return count_out;
    }

    public final String getDisplay_type() {
        return display_type;
    }

    // fun end --------------------------------------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // for String value
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Writes every field in the fixed order createFromParcel reads them. Any field added or
        // moved must change both methods the same way.
        parcel.writeString(this.id);
        parcel.writeInt(this.is_login);
        parcel.writeString(this.datetime_start);
        parcel.writeString(this.datetime_end);
        parcel.writeString(this.current_time);
        parcel.writeString(this.office_name_en);
        parcel.writeString(this.office_name_th);
        parcel.writeString(this.privilege_title_en);
        parcel.writeString(this.privilege_title_th);
        parcel.writeString(this.province_name_th);
        parcel.writeString(this.province_name_en);
        parcel.writeString(this.district_name_th);
        parcel.writeString(this.district_name_en);
        parcel.writeString(this.privilege_type);
        parcel.writeString(this.privilege_type_en);
        parcel.writeString(this.privilege_type_th);
        parcel.writeString(this.redeem_type_en);
        parcel.writeString(this.redeem_type_th);
        parcel.writeString(this.term_condition_en);
        parcel.writeString(this.term_condition_th);
        parcel.writeString(this.thaismile_condition_en);
        parcel.writeString(this.thaismile_condition_th);
        parcel.writeString(this.discount_type_en);
        parcel.writeString(this.discount_type_th);
        parcel.writeString(this.house_no_en);
        parcel.writeString(this.house_no_th);
        parcel.writeString(this.road_en);
        parcel.writeString(this.road_th);
        parcel.writeString(this.sub_district_name_en);
        parcel.writeString(this.sub_district_name_th);
        parcel.writeString(this.postcode);
        parcel.writeString(this.country_name_en);
        parcel.writeString(this.country_name_th);
        parcel.writeString(this.type);
        parcel.writeString(this.discount_type);
        parcel.writeString(this.discount_amount);
        parcel.writeString(this.countdown_type);
        parcel.writeInt(this.count_in);
        parcel.writeInt(this.count_out);
        parcel.writeInt(this.is_booking);
        parcel.writeInt(this.is_exceed);
        parcel.writeString(this.display_type);
        parcel.writeString(this.avaliable_datetime_start);
        parcel.writeString(this.avaliable_datetime_end);

        // image url
        this.thumb_image.writeToParcel(parcel, 0);

        // The size goes first so the reader knows how many ImageModel entries to rebuild. Each
        // entry is then written in list order.
        parcel.writeInt(this.gallery_image.size());
        for (ImageModel imageGallery : this.gallery_image) {
            imageGallery.writeToParcel(parcel, 0);
        }

        // nullable object
        if (this.merchant_data != null) {
            // Writes 1 and then the merchant's own parcel data, or writes 0 alone when there is no
            // merchant, matching the flag check in createFromParcel.
            parcel.writeInt(1);
            this.merchant_data.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.merchant_id);
        parcel.writeString(this.merchant_name);

        parcel.writeString(this.distance);

        parcel.writeString(this.website);
        parcel.writeString(this.phone_number);

        // The card type is stored as its enum name, and CardType.valueOf turns it back into the
        // value on read. Renaming a CardType constant breaks reading any parcel written under the
        // old name.
        parcel.writeString(this.cardType.name());
    }
}
