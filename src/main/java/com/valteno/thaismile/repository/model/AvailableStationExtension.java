/*
 * Carries an origin station, a destination station and a millisecond timestamp between Android
 * components by flattening them into a Parcel. writeToParcel writes the two stations and then the
 * date, and ParcelCreator rebuilds an instance by reading them back in that same order, so the two
 * methods must change together.
 */
package com.valteno.thaismile.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AvailableStationExtension implements Parcelable{

    public static final Parcelable.Creator<AvailableStationExtension> CREATOR = new ParcelCreator();

    public final AvailableStation originModel;

    public final AvailableStation destinationModel;

    public final long date;

    public AvailableStationExtension(AvailableStation originModel, AvailableStation destinationModel, long date) {
        // Both stations are required, and a null argument throws here before any field is set; the
        // date is a plain long and any value is accepted.
        Intrinsics.checkNotNullParameter(originModel, "originModel");
        Intrinsics.checkNotNullParameter(destinationModel, "destinationModel");
        this.originModel = originModel;
        this.destinationModel = destinationModel;
        this.date = date;
    }

    // Default-argument constructor: bit 4 of the mask replaces the date with the current time.
    public AvailableStationExtension(AvailableStation originModel, AvailableStation destinationModel, long date, int mask, DefaultConstructorMarker marker) {
        // With mask 4, 4 & 4 is nonzero, so the passed date is discarded in favour of the current
        // time; with mask 0 the given date is kept.
        this(originModel, destinationModel, (mask & 4) != 0 ? System.currentTimeMillis() : date);
    }

    public int describeContents() {
        return 0;
    }

    public final long getDate() {
        return this.date;
    }

    public final AvailableStation getDestinationModel() {
        return this.destinationModel;
    }

    public final AvailableStation getOriginModel() {
        return this.originModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.originModel.writeToParcel(parcel, 0);
        this.destinationModel.writeToParcel(parcel, 0);
        parcel.writeLong(this.date);
    }

    public static final class ParcelCreator implements Parcelable.Creator<AvailableStationExtension> {
        public AvailableStationExtension createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Java evaluates arguments left to right, so the first station read becomes the origin
            // and the second the destination, followed by the long date.
            return new AvailableStationExtension(AvailableStation.CREATOR.createFromParcel(in), AvailableStation.CREATOR.createFromParcel(in), in.readLong());
        }

        public AvailableStationExtension[] newArray(int size) {
            return new AvailableStationExtension[size];
        }
    }
}
