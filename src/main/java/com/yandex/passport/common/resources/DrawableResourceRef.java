/*
 * Instances carry only resId. writeToParcel and CREATOR write and read that one int, equals and
 * hashCode use it alone, and toString goes through describe. Resolution always goes through the
 * static getDrawable, which both toDrawable and resolve call.
 */
package com.yandex.passport.common.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

/**
 * A drawable resource id that can travel in a Parcel and be resolved later against a context.
 */
public final class DrawableResourceRef implements Parcelable {
    public static final Parcelable.Creator<DrawableResourceRef> CREATOR = new Parcelable.Creator<DrawableResourceRef>() {
        @Override
        public DrawableResourceRef createFromParcel(Parcel parcel) {
            // Must read exactly what writeToParcel writes, one int, so adding a field means
            // changing both sides in the same order.
            return new DrawableResourceRef(parcel.readInt());
        }

        @Override
        public DrawableResourceRef[] newArray(int size) {
            return new DrawableResourceRef[size];
        }
    };

    public final int resId;

    public DrawableResourceRef(int resId) {
        this.resId = resId;
    }

    public static String describe(int resId) {
        return "DrawableResourceRef(resId=" + resId + ')';
    }

    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            // Throws when ContextCompat returns null instead of passing the null on, so callers
            // always get a non-null Drawable.
            throw new IllegalStateException(("Drawable not found: " + resId).toString());
        }
        return drawable;
    }

    public static Drawable resolve(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public final Drawable toDrawable(Context context) {
        return getDrawable(context, this.resId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resId);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DrawableResourceRef && ((DrawableResourceRef) obj).resId == this.resId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which matches equals comparing only the id.
        return this.resId;
    }

    @Override
    public String toString() {
        return describe(this.resId);
    }
}
