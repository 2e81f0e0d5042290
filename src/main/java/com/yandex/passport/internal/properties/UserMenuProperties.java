/*
 * Parcels the menu's theme variant and environment, the variant as its enum name and the
 * environment as its integer id. CREATOR turns them back through ThemeMode.valueOf and
 * Environment.from.
 */
package com.yandex.passport.internal.properties;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;

/**
 * What the user menu screen is started with: its theme variant and the environment of the menu page.
 */
public final class UserMenuProperties implements Parcelable {
    public static final Parcelable.Creator<UserMenuProperties> CREATOR = new Parcelable.Creator<UserMenuProperties>() {
        @Override
        public UserMenuProperties createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order of name first and id
            // second.
            return new UserMenuProperties(ThemeMode.valueOf(in.readString()), Environment.from(in.readInt()));
        }

        @Override
        public UserMenuProperties[] newArray(int size) {
            return new UserMenuProperties[size];
        }
    };

    public final ThemeMode variant;
    public final Environment environment;

    public UserMenuProperties(ThemeMode variant, Environment environment) {
        this.variant = variant;
        this.environment = environment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(variant.name());
        // Only the id crosses the parcel, so the environment on the receiving side is whatever
        // Environment.from returns for that id.
        out.writeInt(environment.id);
    }
}
