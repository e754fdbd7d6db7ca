/*
 * A Gson model of one splash banner that maps seven JSON keys, among them separate mobile and
 * desktop image URLs and separate version and version_android values. All fields are final and
 * only the no-argument constructor assigns them. Gson runs that constructor and then fills in the
 * keys present in the JSON, so a missing key keeps its constructor default. Value equality,
 * hashing and the string form cover all seven fields.
 */
package app.model.response.banner;


import com.google.gson.annotations.SerializedName;
import java.util.Objects;


/**
 * A data model to keep data of splash banner. containing data about splash banner
 *
 * @property bannerId is a id of splash banner
 * @property title is a title of splash banner
 * @property mobileImageUrl is a image url of splash banner
 * @property version is a version of splash banner
 */
public final class SplashBannerModel {
    @SerializedName("id")
    public final String bannerId;
    @SerializedName("title")
    public final String title;
    @SerializedName("mobile_img")
    public final String mobileImageUrl;
    @SerializedName("desktop_img")
    public final String desktopImageUrl;
    @SerializedName("version")
    public final String version;
    @SerializedName("version_android")
    public final String versionAndroid;
    @SerializedName("type")
    public final String type;

    public SplashBannerModel() {
        bannerId = "";
        title = "";
        mobileImageUrl = "";
        desktopImageUrl = "";
        // Both version fields default to "3.1.7", the same text that AuthHeaderInterceptor sends
        // in its Version header; every other field defaults to an empty string rather than null.
        version = "3.1.7";
        versionAndroid = "3.1.7";
        type = "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplashBannerModel)) {
            return false;
        }
        SplashBannerModel other = (SplashBannerModel) o;
        // Compares all seven fields null-safely, so a parsed null title does not equal the default
        // empty title.
        return Objects.equals(bannerId, other.bannerId)
                && Objects.equals(title, other.title)
                && Objects.equals(mobileImageUrl, other.mobileImageUrl)
                && Objects.equals(desktopImageUrl, other.desktopImageUrl)
                && Objects.equals(version, other.version)
                && Objects.equals(versionAndroid, other.versionAndroid)
                && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in the same order as equals with a multiplier of 31, so equal
        // banners always hash alike.
        int result = Objects.hashCode(bannerId);
        result = 31 * result + Objects.hashCode(title);
        result = 31 * result + Objects.hashCode(mobileImageUrl);
        result = 31 * result + Objects.hashCode(desktopImageUrl);
        result = 31 * result + Objects.hashCode(version);
        result = 31 * result + Objects.hashCode(versionAndroid);
        result = 31 * result + Objects.hashCode(type);
        return result;
    }

    @Override
    public String toString() {
        // The labels ID, mobileImageURL and desktopImageURL differ from the field names they
        // print.
        return "SplashBannerModel(" +
                "ID=" + bannerId +
                ", title=" + title +
                ", mobileImageURL=" + mobileImageUrl +
                ", desktopImageURL=" + desktopImageUrl +
                ", version=" + version +
                ", versionAndroid=" + versionAndroid +
                ", type=" + type + ")";
    }
}
