/*
 * Immutable set of login screen options that can cross process boundaries as a Parcelable or be
 * Java-serialized. writeToParcel and the nested creator's createFromParcel must handle fields in
 * the same order: the source, three booleans as ints, additionalActionRequest, the theme by
 * constant name, then the account-type EnumSet as a Serializable. Equality and hashing cover every
 * field. Of the reference fields, only additionalActionRequest may be null.
 */
package com.yandex.passport.sloth.dependencies;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.sloth.command.data.AccountType;
import com.yandex.passport.sloth.data.Theme;

import ii.Intrinsics;

import java.util.EnumSet;

public final class SlothLoginProperties implements Parcelable, java.io.Serializable {

    /**
     * Android looks this static CREATOR field up by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SlothLoginProperties> CREATOR = new LoginPropertiesCreator();
    public final String additionalActionRequest;
    public final boolean isEnable2fa;
    public final boolean isNoReturnToHost;
    public final boolean isSocialAuthorizationEnabled;
    public final String source;
    public final EnumSet<AccountType> supportedAccountTypes;
    public final Theme theme;

    public static final class LoginPropertiesCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            // Reads values in exactly the order writeToParcel writes them, and any nonzero int
            // becomes true. Theme.valueOf throws if the stored name matches no constant.
            return new SlothLoginProperties(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                Theme.valueOf(parcel.readString()),
                (EnumSet) parcel.readSerializable());
        }

        @Override
        public final Object[] newArray(int i) {
            // Android calls this to allocate typed arrays when unparcelling; every slot starts out
            // null.
            return new SlothLoginProperties[i];
        }
    }

    /**
     * Null checks cover source, theme and the account-type set, while additionalActionRequest may
     * be null. The EnumSet reference is stored as passed, so later changes the caller makes to
     * that set show through here.
     */
    public SlothLoginProperties(String source, boolean isSocialAuthorizationEnabled, boolean isNoReturnToHost, boolean isEnable2fa, String additionalActionRequest, Theme theme, EnumSet<AccountType> enumSet) {
        Intrinsics.f("source", source);
        Intrinsics.f("theme", theme);
        Intrinsics.f("supportedAccountTypes", enumSet);
        this.source = source;
        this.isSocialAuthorizationEnabled = isSocialAuthorizationEnabled;
        this.isNoReturnToHost = isNoReturnToHost;
        this.isEnable2fa = isEnable2fa;
        this.additionalActionRequest = additionalActionRequest;
        this.theme = theme;
        this.supportedAccountTypes = enumSet;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlothLoginProperties)) {
            return false;
        }
        SlothLoginProperties slothLoginProperties = (SlothLoginProperties) other;
        // Uses Intrinsics.areEqual for the nullable request string and the set, and == for the
        // booleans and the theme.
        return Intrinsics.areEqual(this.source, slothLoginProperties.source) &&
            this.isSocialAuthorizationEnabled == slothLoginProperties.isSocialAuthorizationEnabled &&
            this.isNoReturnToHost == slothLoginProperties.isNoReturnToHost &&
            this.isEnable2fa == slothLoginProperties.isEnable2fa &&
            Intrinsics.areEqual(this.additionalActionRequest, slothLoginProperties.additionalActionRequest) &&
            this.theme == slothLoginProperties.theme &&
            Intrinsics.areEqual(this.supportedAccountTypes, slothLoginProperties.supportedAccountTypes);
    }

    public final int hashCode() {
        int iHashCode = 0;
        // Folds fields in declaration order with multiplier 31. For example, a source hash h with
        // all three flags false gives h * 31^4 = h * 923521 at this point.
        int iHashCode2 = ((((this.source.hashCode() * 31 +
            (this.isSocialAuthorizationEnabled ? 1 : 0)) * 31 +
            (this.isNoReturnToHost ? 1 : 0)) * 31 +
            (this.isEnable2fa ? 1 : 0)) * 31);
        String str = this.additionalActionRequest;
        // A null additionalActionRequest contributes 0 to the hash instead of throwing.
        if (str != null) {
            iHashCode = str.hashCode();
        }
        return this.supportedAccountTypes.hashCode() + ((this.theme.hashCode() + ((iHashCode2 + iHashCode) * 31)) * 31);
    }

    public final String toString() {
        return "SlothLoginProperties(source=" +
            this.source +
            ", isSocialAuthorizationEnabled=" +
            this.isSocialAuthorizationEnabled +
            ", isNoReturnToHost=" +
            this.isNoReturnToHost +
            ", isEnable2fa=" +
            this.isEnable2fa +
            ", additionalActionRequest=" +
            this.additionalActionRequest +
            ", theme=" +
            this.theme +
            ", supportedAccountTypes=" +
            this.supportedAccountTypes +
            ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The writes below define the parcel layout that createFromParcel reads back, so adding or
        // reordering a field needs the same change there.
        Intrinsics.f("out", parcel);
        parcel.writeString(this.source);
        parcel.writeInt(this.isSocialAuthorizationEnabled ? 1 : 0);
        parcel.writeInt(this.isNoReturnToHost ? 1 : 0);
        parcel.writeInt(this.isEnable2fa ? 1 : 0);
        // Parcel.writeString accepts null, and readString returns null for it on the reading side.
        parcel.writeString(this.additionalActionRequest);
        // The theme travels by constant name, so reading only works while Theme still has a
        // constant with that name.
        parcel.writeString(this.theme.name());
        // The set goes through Java serialization, which is why the creator casts
        // readSerializable's result back to EnumSet.
        parcel.writeSerializable(this.supportedAccountTypes);
    }
}
