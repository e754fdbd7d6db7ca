/*
 * Writes nothing to a Parcel and reads nothing back, so every unparcelled copy is a new empty
 * instance and the parcel position after it is unchanged.
 */
package com.valteno.thaismile.repository.model.responsemodel.promotion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * The merchant of a privilege; no field of it is read.
 */
@Keep
public final class MerchantModel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final Parcelable.Creator<MerchantModel> CREATOR = new Parcelable.Creator<MerchantModel>() {
        @Override
        public MerchantModel createFromParcel(Parcel parcel) {
            // Reading no bytes matches the empty write and keeps the fields that follow aligned.
            return new MerchantModel();
        }

        @Override
        public MerchantModel[] newArray(int size) {
            return new MerchantModel[size];
        }
    };
}
