/*
 * Pairs a backend track id with its environment and carries both as a Parcelable; getTrackId
 * returns value unchanged.
 */
package com.yandex.passport.internal.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.Environment;

/**
 * A track the backend opened for a login on another device, with the environment it lives in.
 */
public final class TrackId implements Parcelable {
    public static final Parcelable.Creator<TrackId> CREATOR = new Parcelable.Creator<TrackId>() {
        @Override
        public TrackId createFromParcel(Parcel in) {
            // Lets Environment read itself through its own CREATOR, then reads value;
            // writeToParcel writes them in the same order.
            return new TrackId(Environment.CREATOR.createFromParcel(in), in.readString());
        }

        @Override
        public TrackId[] newArray(int size) {
            return new TrackId[size];
        }
    };

    public final Environment environment;
    public final String value;

    public TrackId(Environment environment, String value) {
        this.environment = environment;
        this.value = value;
    }

    public String getTrackId() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Uid and Cookie write only the environment's int id, but here the whole Environment
        // parcels itself, so CREATOR must use Environment.CREATOR to read it back.
        this.environment.writeToParcel(out, flags);
        out.writeString(this.value);
    }
}
