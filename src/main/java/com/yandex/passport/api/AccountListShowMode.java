/*
 * Defines a Parcelable family of modes for showing an account list: one mode carrying an image
 * resource id, and two modes without state that are shared singletons. The resource mode writes
 * its id wrapped in a DrawableResourceRef and reads it back by unwrapping resId, so writeToParcel
 * and createFromParcel must keep the same shape. Each singleton writes one placeholder int. Its
 * creator reads and discards that int and then returns the shared INSTANCE, so unparcelling never
 * creates a second object.
 */
package com.yandex.passport.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.resources.DrawableResourceRef;

import intrinsics.Intrinsics;

public interface AccountListShowMode extends Parcelable {
    public static final class AccountAvatarInfo implements AccountListShowMode {

        /**
         * Rebuilds AccountAvatarInfo values from parcels written by writeToParcel below.
         */
        public static final Parcelable.Creator<AccountAvatarInfo> CREATOR = new CustomActionCreator();

        /**
         * The only state, so equality, hash code, text form and parcel form all derive from this
         * id.
         */
        public final int resource;

        public AccountAvatarInfo(int resource) {
            this.resource = resource;
        }

        public static final class CustomActionCreator implements Parcelable.Creator<AccountAvatarInfo> {
            @Override
            public AccountListShowMode.AccountAvatarInfo createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter("parcel", parcel);
                // Reads the DrawableResourceRef written by writeToParcel with this class's loader
                // and keeps only its resId; if the parcel held null, the field access would throw
                // a NullPointerException.
                return new AccountListShowMode.AccountAvatarInfo(((DrawableResourceRef) parcel.readParcelable(AccountListShowMode.AccountAvatarInfo.class.getClassLoader())).resId);
            }
            @Override
            public AccountListShowMode.AccountAvatarInfo[] newArray(int i) {
                return new AccountListShowMode.AccountAvatarInfo[i];
            }
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountAvatarInfo)) {
                return false;
            }
            // Two values are equal exactly when their ids match; for example, ids 5 and 5 compare
            // equal and 5 and 6 do not.
            int i = ((AccountAvatarInfo) obj).resource;
            int i2 = this.resource;
            return i2 == i;
        }
        @Override
        public final int hashCode() {
            // Hashes the same single field that equals compares, so equal values get equal hash
            // codes.
            return Integer.hashCode(this.resource);
        }
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Custom(resource=");
            sb.append(DrawableResourceRef.describe(this.resource));
            sb.append(")");
            return sb.toString();
        }
        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter("out", parcel);
            // Writes the id as a Parcelable wrapper rather than a bare int, which is the shape
            // createFromParcel expects to read.
            parcel.writeParcelable(new DrawableResourceRef(this.resource), i);
        }
    }

    public static final class YandexAccountListShowMode implements AccountListShowMode {

        /**
         * This class has no equals override, so identity comparison is used; returning this
         * instance from createFromParcel keeps identity comparison working after parcelling.
         */
        public static final YandexAccountListShowMode INSTANCE = new YandexAccountListShowMode();

        public static final Parcelable.Creator<YandexAccountListShowMode> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<YandexAccountListShowMode> {
            @Override
            public AccountListShowMode.YandexAccountListShowMode createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter("parcel", parcel);
                // Consumes the placeholder int from writeToParcel so the parcel position ends past
                // this object; its value is not checked.
                parcel.readInt();
                return AccountListShowMode.YandexAccountListShowMode.INSTANCE;
            }
            @Override
            public AccountListShowMode.YandexAccountListShowMode[] newArray(int i) {
                return new AccountListShowMode.YandexAccountListShowMode[i];
            }
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }
        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter("out", parcel);
            // The value 1 is a placeholder whose only role is to take up the slot that
            // createFromParcel reads back.
            parcel.writeInt(1);
        }
    }

    public static final class WhiteLabelAccountListShowMode implements AccountListShowMode {

        /**
         * Shared instance returned by createFromParcel, so identity comparison holds after
         * parcelling.
         */
        public static final WhiteLabelAccountListShowMode INSTANCE = new WhiteLabelAccountListShowMode();

        public static final Parcelable.Creator<WhiteLabelAccountListShowMode> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<WhiteLabelAccountListShowMode> {
            @Override
            public AccountListShowMode.WhiteLabelAccountListShowMode createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter("parcel", parcel);
                // Skips the placeholder int written by writeToParcel so the following data lines
                // up.
                parcel.readInt();
                return AccountListShowMode.WhiteLabelAccountListShowMode.INSTANCE;
            }
            @Override
            public AccountListShowMode.WhiteLabelAccountListShowMode[] newArray(int i) {
                return new AccountListShowMode.WhiteLabelAccountListShowMode[i];
            }
        }

        @Override // android.os.Parcelable
        public final int describeContents() {
            return 0;
        }
        @Override
        public final void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter("out", parcel);
            // Must stay a single int, because the creator reads exactly one.
            parcel.writeInt(1);
        }
    }
}
