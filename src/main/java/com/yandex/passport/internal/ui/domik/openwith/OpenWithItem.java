/*
 * Describes one app offered in the open-with list by its package name, display name and icon, and
 * can be passed as a Parcelable. Equality, hash code and string form cover all three fields, and
 * writing to and reading from a parcel use the same field order.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import payment.kit.TriggerUtils;

import internal.Intrinsics;

public final class OpenWithItem implements Parcelable {
    public static final Parcelable.Creator<OpenWithItem> CREATOR = new ParcelableCreator();
    public final String packageName;
    public final String name;
    public final Bitmap icon;

    public OpenWithItem(String packageName, String name, Bitmap icon) {
        Intrinsics.checkNotNullParameter("packageName", packageName);
        Intrinsics.checkNotNullParameter("name", name);
        Intrinsics.checkNotNullParameter("icon", icon);
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenWithItem)) {
            return false;
        }
        OpenWithItem openWithItem = (OpenWithItem) obj;
        if (Intrinsics.areEqual(this.packageName, openWithItem.packageName) && Intrinsics.areEqual(this.name, openWithItem.name) && Intrinsics.areEqual(this.icon, openWithItem.icon)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds packageName's hash times 31 together with name through hashMix, then adds the
        // icon's hash.
        return this.icon.hashCode() + TriggerUtils.hashMix(this.name, this.packageName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "OpenWithItem(packageName=" + this.packageName + ", name=" + this.name + ", icon=" + this.icon + ')';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter("out", parcel);
        // Order matters: createFromParcel reads packageName, then name, then icon, so these writes
        // must keep that order.
        parcel.writeString(this.packageName);
        parcel.writeString(this.name);
        parcel.writeParcelable(this.icon, flags);
    }

    public static final class ParcelableCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter("parcel", parcel);
            // The icon is read with this class's class loader, matching the writeParcelable call
            // in writeToParcel.
            return new OpenWithItem(parcel.readString(), parcel.readString(), (Bitmap) parcel.readParcelable(OpenWithItem.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new OpenWithItem[size];
        }
    }
}
