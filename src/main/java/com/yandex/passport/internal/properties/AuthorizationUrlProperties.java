/*
 * Parcelable request for a signed-in web URL, built through Builder or the constructor.
 * writeToParcel and the CREATOR both keep the order uid, return URL, UI language, analytics map.
 */
package com.yandex.passport.internal.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.Uid;

import java.util.HashMap;
import java.util.Map;

/**
 * What a signed-in web URL is asked for: the account, the page to open once signed in, the page
 * language and analytics values to pass on.
 */
public final class AuthorizationUrlProperties implements Parcelable {
    public static final Parcelable.Creator<AuthorizationUrlProperties> CREATOR = new Parcelable.Creator<AuthorizationUrlProperties>() {
        @Override
        public AuthorizationUrlProperties createFromParcel(Parcel in) {
            // Reads the Uid through its CREATOR directly, to match uid.writeToParcel below. No
            // class name comes before it, and uid must be non-null when writing.
            Uid uid = Uid.CREATOR.createFromParcel(in);
            String returnUrl = in.readString();
            String uiLanguage = in.readString();
            HashMap<String, String> externalAnalytics = new HashMap<>();
            // readMap fills this new HashMap with the entries that writeMap wrote, so the rebuilt
            // map is always a HashMap.
            in.readMap(externalAnalytics, AuthorizationUrlProperties.class.getClassLoader());
            return new AuthorizationUrlProperties(uid, returnUrl, uiLanguage, externalAnalytics);
        }

        @Override
        public AuthorizationUrlProperties[] newArray(int size) {
            return new AuthorizationUrlProperties[size];
        }
    };

    public final Uid uid;
    public final String returnUrl;
    public final String uiLanguage;
    public final Map<String, String> externalAnalytics;

    public AuthorizationUrlProperties(Uid uid, String returnUrl, String uiLanguage, Map<String, String> externalAnalytics) {
        this.uid = uid;
        this.returnUrl = returnUrl;
        this.uiLanguage = uiLanguage;
        this.externalAnalytics = externalAnalytics;
    }

    public static final class Builder {
        public Uid uid;
        public String returnUrl;
        public String uiLanguage;
        public final Map<String, String> externalAnalytics = new HashMap<>();

        public Builder setUid(Uid uid) {
            this.uid = uid;
            return this;
        }

        /** Uid and return URL are required. */
        public AuthorizationUrlProperties build() {
            // For example, a builder with uid set but no returnUrl throws IllegalStateException
            // here instead of building.
            if (this.uid == null || this.returnUrl == null) {
                throw new IllegalStateException("uid and returnUrl are required");
            }
            // Copies the map, so entries added to the builder afterwards do not reach the built
            // object.
            return new AuthorizationUrlProperties(this.uid, this.returnUrl, this.uiLanguage, new HashMap<>(this.externalAnalytics));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        this.uid.writeToParcel(out, flags);
        out.writeString(this.returnUrl);
        out.writeString(this.uiLanguage);
        out.writeMap(this.externalAnalytics);
    }
}
