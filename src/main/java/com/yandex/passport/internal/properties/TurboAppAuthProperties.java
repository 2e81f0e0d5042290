/*
 * Parcelable value of uid, app identifier and scopes. CREATOR reads them back in the order
 * writeToParcel writes them: uid, identifier, then the string list.
 */
package com.yandex.passport.internal.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.List;

/**
 * What a turbo app's user info token is asked for: the account, the app and the scopes it wants.
 */
public final class TurboAppAuthProperties implements Parcelable {
    public static final Parcelable.Creator<TurboAppAuthProperties> CREATOR = new Parcelable.Creator<TurboAppAuthProperties>() {
        @Override
        public TurboAppAuthProperties createFromParcel(Parcel in) {
            Uid uid = Uid.CREATOR.createFromParcel(in);
            String turboAppIdentifier = in.readString();
            // readStringList fills an existing list, so a fresh empty ArrayList is made first; the
            // rebuilt instance therefore holds an ArrayList whatever List type was written.
            ArrayList<String> scopes = new ArrayList<>();
            in.readStringList(scopes);
            return new TurboAppAuthProperties(uid, turboAppIdentifier, scopes);
        }

        @Override
        public TurboAppAuthProperties[] newArray(int size) {
            return new TurboAppAuthProperties[size];
        }
    };

    public final Uid uid;
    public final String turboAppIdentifier;
    /**
     * Stored by reference, so the caller's list and this field are the same object.
     */
    public final List<String> scopes;

    public TurboAppAuthProperties(Uid uid, String turboAppIdentifier, List<String> scopes) {
        this.uid = uid;
        this.turboAppIdentifier = turboAppIdentifier;
        this.scopes = scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // uid is written with no presence flag, so it must be non-null; the identifier may be
        // null.
        this.uid.writeToParcel(out, flags);
        out.writeString(this.turboAppIdentifier);
        out.writeStringList(this.scopes);
    }
}
