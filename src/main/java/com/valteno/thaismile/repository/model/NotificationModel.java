/*
 * Turns a raw string-keyed map, such as a notification payload, into typed getters and into
 * NotiWithLang view objects. The constructor wraps the map once with a default of "" for absent
 * keys and points every delegate field at that same wrapped map. Each getter looks up the key
 * named by its entry in the static delegatedProperties array and casts the value to String.
 * getModelWithLang picks the Thai or English fields based on the language stored in Prefs.
 * getModelWithLangV2 uses the unsuffixed title, description and content fields instead, and both
 * methods share the same link fallback.
 */
package com.valteno.thaismile.repository.model;

import androidx.annotation.Keep;

import java.util.Map;

import app.core.Prefs;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Keep
public final class NotificationModel {

    /**
     * Read-only view of the constructor's map that answers "" for any key it lacks; it is the
     * single source behind all the delegate fields below.
     */
    public final Map<String, Object> defaultMap;

    /**
     * Every delegate field below refers to the same defaultMap object, so they hold no separate
     * state and differ only in which getter reads them.
     */
    public final Map idDelegate;

    public final Map notification_idDelegate;

    public final Map content_idDelegate;

    public final Map content_typeDelegate;

    public final Map titleDelegate;

    public final Map title_enDelegate;

    public final Map title_thDelegate;

    public final Map image_file_urlDelegate;

    public final Map descriptionDelegate;

    public final Map description_enDelegate;

    public final Map description_thDelegate;

    public final Map linkDelegate;

    public final Map link_urlDelegate;

    public final Map contentDelegate;

    public final Map content_enDelegate;

    public final Map content_thDelegate;

    public final Map is_readDelegate;

    public final Map datetime_sendDelegate;

    public final Map badgeDelegate;

    /**
     * Builds a NotiWithLang from the language-specific fields, choosing Thai when the stored
     * language is "th" and English for any other value.
     */
    public final NotiWithLang getModelWithLang() {
        NotiWithLang result;
        String language = Prefs.getLanguage();
        // A null stored language throws here, so the preference has to be set before this method
        // is called.
        Intrinsics.checkNotNull(language);
        // 3700 is the hash of "th" ('t' is 116, 116 * 31 + 'h' 104 = 3700); the equals check below
        // rejects other strings with the same hash, and those fall through to the English default
        // because the case has no break.
        switch(language.hashCode()) {
            case 3700:
                if(language.equals("th")) {
                    // The link argument uses link when it is non-null and non-empty, otherwise
                    // link_url when that is non-empty, otherwise ""; for example, a map with no
                    // "link" key but with "link_url" set to "a" gives "" for link and so yields
                    // "a".
                    result = new NotiWithLang(this.getNotification_id(), this.getContent_id(), this.getContent_type(), this.getTitle_th(), this.getImage_file_url(), this.getDescription_th(), this.getLink() != null && this.getLink().length() != 0?this.getLink():(this.getLink_url() == null || this.getLink_url().length() == 0?"":this.getLink_url()), this.getContent_th(), this.is_read(), this.getDatetime_send());
                    return result;
                }
            default:
                // Same as the Thai branch except for the _en title, description and content, so
                // any language other than "th" lands here.
                result = new NotiWithLang(this.getNotification_id(), this.getContent_id(), this.getContent_type(), this.getTitle_en(), this.getImage_file_url(), this.getDescription_en(), this.getLink() != null && this.getLink().length() != 0?this.getLink():(this.getLink_url() == null || this.getLink_url().length() == 0?"":this.getLink_url()), this.getContent_en(), this.is_read(), this.getDatetime_send());
                return result;
        }
    }

    /**
     * A null map throws immediately; an empty map is accepted and makes every getter return "".
     */
    public NotificationModel(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // Keys that are present keep their stored value, even when it is null, so only missing
        // keys get ""; a present key with a null value makes its getter return null.
        this.defaultMap = MapsKt.withDefault(map, EmptyValueMapper.INSTANCE);
        this.idDelegate = this.defaultMap;
        this.notification_idDelegate = this.defaultMap;
        this.content_idDelegate = this.defaultMap;
        this.content_typeDelegate = this.defaultMap;
        this.titleDelegate = this.defaultMap;
        this.title_enDelegate = this.defaultMap;
        this.title_thDelegate = this.defaultMap;
        this.image_file_urlDelegate = this.defaultMap;
        this.descriptionDelegate = this.defaultMap;
        this.description_enDelegate = this.defaultMap;
        this.description_thDelegate = this.defaultMap;
        this.linkDelegate = this.defaultMap;
        this.link_urlDelegate = this.defaultMap;
        this.contentDelegate = this.defaultMap;
        this.content_enDelegate = this.defaultMap;
        this.content_thDelegate = this.defaultMap;
        this.is_readDelegate = this.defaultMap;
        this.datetime_sendDelegate = this.defaultMap;
        this.badgeDelegate = this.defaultMap;
    }

    /**
     * Looks up "badge", the name stored at index 18; the cast throws ClassCastException if the map
     * holds a non-String value for that key, and the same holds for every getter here.
     */
    public final String getBadge() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.badgeDelegate, delegatedProperties[18].getName());
    }

    public final String getContent() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.contentDelegate, delegatedProperties[13].getName());
    }

    public final String getContent_en() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.content_enDelegate, delegatedProperties[14].getName());
    }

    public final String getContent_id() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.content_idDelegate, delegatedProperties[2].getName());
    }

    public final String getContent_th() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.content_thDelegate, delegatedProperties[15].getName());
    }

    public final String getContent_type() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.content_typeDelegate, delegatedProperties[3].getName());
    }

    public final String getDatetime_send() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.datetime_sendDelegate, delegatedProperties[17].getName());
    }

    public final String getDescription() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.descriptionDelegate, delegatedProperties[8].getName());
    }

    public final String getDescription_en() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.description_enDelegate, delegatedProperties[9].getName());
    }

    public final String getDescription_th() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.description_thDelegate, delegatedProperties[10].getName());
    }

    /**
     * Index 0 names "id"; the index passed in each getter must match the slot filled for that name
     * in the static block, or the getter reads a different key.
     */
    public final String getId() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.idDelegate, delegatedProperties[0].getName());
    }

    public final String getImage_file_url() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.image_file_urlDelegate, delegatedProperties[7].getName());
    }

    public final String getLink() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.linkDelegate, delegatedProperties[11].getName());
    }

    public final String getLink_url() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.link_urlDelegate, delegatedProperties[12].getName());
    }

    /**
     * Unlike getModelWithLang, this ignores Prefs and reads the unsuffixed title, description and
     * content keys, so it needs no stored language.
     */
    public final NotiWithLang getModelWithLangV2() {
        String notificationId = this.getNotification_id();
        String contentId = this.getContent_id();
        String contentType = this.getContent_type();
        String title = this.getTitle();
        String imageFileUrl = this.getImage_file_url();
        String description = this.getDescription();
        CharSequence link = (CharSequence)this.getLink();
        CharSequence linkUrl;
        String resolvedLink;
        // Null and empty are treated alike: a link of "" (the default for a missing key) moves on
        // to link_url, and if that is also null or empty the result is "".
        if(link == null || link.length() == 0) {
            linkUrl = (CharSequence)this.getLink_url();
            if(linkUrl == null || linkUrl.length() == 0) {
                resolvedLink = "";
            } else {
                resolvedLink = this.getLink_url();
            }
        } else {
            resolvedLink = this.getLink();
        }

        // Arguments follow the same order as in getModelWithLang, with content taken from the
        // plain content key and is_read and datetime_send passed through as strings.
        return new NotiWithLang(notificationId, contentId, contentType, title, imageFileUrl, description, resolvedLink, this.getContent(), this.is_read(), this.getDatetime_send());
    }

    public final String getNotification_id() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.notification_idDelegate, delegatedProperties[1].getName());
    }

    public final String getTitle() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.titleDelegate, delegatedProperties[4].getName());
    }

    public final String getTitle_en() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.title_enDelegate, delegatedProperties[5].getName());
    }

    public final String getTitle_th() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.title_thDelegate, delegatedProperties[6].getName());
    }

    public final String is_read() {
        return (String) MapsKt.getOrImplicitDefaultNullable(this.is_readDelegate, delegatedProperties[16].getName());
    }

    /**
     * Holds one property reference per delegated getter, 19 in all; only their names are read, and
     * they serve as the map keys.
     */
    public static final KProperty[] delegatedProperties;

    static {
        /*
        Declare Kotlin Properties
        */
        KProperty[] properties = new KProperty[19];
        // Each reference pairs a key name with its getter's JVM descriptor; Reflection.property1
        // is called on each, its return value is ignored, and the reference itself is stored.
        PropertyReference1Impl reference = new PropertyReference1Impl(NotificationModel.class, "id", "getId()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[0] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "notification_id", "getNotification_id()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[1] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "content_id", "getContent_id()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[2] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "content_type", "getContent_type()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[3] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "title", "getTitle()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[4] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "title_en", "getTitle_en()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[5] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "title_th", "getTitle_th()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[6] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "image_file_url", "getImage_file_url()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[7] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "description", "getDescription()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[8] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "description_en", "getDescription_en()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[9] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "description_th", "getDescription_th()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[10] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "link", "getLink()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[11] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "link_url", "getLink_url()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[12] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "content", "getContent()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[13] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "content_en", "getContent_en()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[14] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "content_th", "getContent_th()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[15] = reference;
        // Index 16 uses key "is_read" with a descriptor that has no get prefix, matching the
        // getter of that name.
        reference = new PropertyReference1Impl(NotificationModel.class, "is_read", "is_read()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[16] = reference;
        reference = new PropertyReference1Impl(NotificationModel.class, "datetime_send", "getDatetime_send()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[17] = reference;
        // Slot 18, "badge", is the last; the array length of 19 must grow if another delegated key
        // is added after it.
        reference = new PropertyReference1Impl(NotificationModel.class, "badge", "getBadge()Ljava/lang/String;", 0);
        Reflection.property1(reference);
        properties[18] = reference;
        // The static field is assigned only once all 19 slots hold a reference.
        delegatedProperties = properties;
    }

}
