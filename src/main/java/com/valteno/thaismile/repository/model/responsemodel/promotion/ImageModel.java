/*
 * Carries a privilege image's URL across a Parcel: writeToParcel writes the one string and CREATOR
 * reads it back into a new instance.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * An image of a privilege: its URL.
 */
@Keep
public final class ImageModel implements Parcelable {
    public final String url;

    public ImageModel() {
        // The no-argument form gives an empty URL.
        this("");
    }

    public ImageModel(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(url);
    }

    public static final Parcelable.Creator<ImageModel> CREATOR = new Parcelable.Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel parcel) {
            // A null URL that was written comes back as null.
            return new ImageModel(parcel.readString());
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };
}
