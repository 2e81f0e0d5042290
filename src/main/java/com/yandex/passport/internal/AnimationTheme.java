/*
 * Holds six integer animation values, one each for the enter and exit sides of opening, closing
 * forward and closing back, and exposes them through AnimationThemeProvider getters. Instances are
 * sent across process boundaries as a Parcelable. writeToParcel and
 * AnimationThemeCreator.createFromParcel share one fixed field order, so they must change
 * together. Equality, hashing and toString cover exactly these six fields, so two themes with the
 * same values are interchangeable.
 */
package com.yandex.passport.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.api.AnimationThemeProvider;
import com.yandex.passport.internal.report.reporters.ReportFormatter;

import ii.Intrinsics;

public final class AnimationTheme implements Parcelable, AnimationThemeProvider {

    /**
     * Parcelable requires this static CREATOR field to rebuild instances from a Parcel, and
     * unparcelling looks it up by that exact name.
     */
    public static final Parcelable.Creator<AnimationTheme> CREATOR = new AnimationThemeCreator();
    public final int closeBackEnterAnimation;
    public final int closeBackExitAnimation;
    public final int closeForwardEnterAnimation;
    public final int closeForwardExitAnimation;
    public final int openEnterAnimation;
    public final int openExitAnimation;

    public static final class AnimationThemeCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.f("parcel", parcel);
            // Java evaluates arguments left to right, so the six readInt calls fill the parameters
            // in the order openEnter, openExit, closeForwardEnter, closeForwardExit,
            // closeBackEnter, closeBackExit, which is the order writeToParcel writes them.
            return new AnimationTheme(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new AnimationTheme[size];
        }
    }

    /**
     * All six values become 0, so every default theme equals every other default theme and hashes
     * to 0.
     */
    public AnimationTheme() {
        this(0, 0, 0, 0, 0, 0);
    }

    public AnimationTheme(int openEnterAnimation, int openExitAnimation, int closeForwardEnterAnimation, int closeForwardExitAnimation, int closeBackEnterAnimation, int closeBackExitAnimation) {
        this.openEnterAnimation = openEnterAnimation;
        this.openExitAnimation = openExitAnimation;
        this.closeForwardEnterAnimation = closeForwardEnterAnimation;
        this.closeForwardExitAnimation = closeForwardExitAnimation;
        this.closeBackEnterAnimation = closeBackEnterAnimation;
        this.closeBackExitAnimation = closeBackExitAnimation;
    }

    /**
     * Returns 0 because only plain ints are written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check accepts only AnimationTheme itself, which
        // keeps equals symmetric.
        if (!(obj instanceof AnimationTheme)) {
            return false;
        }
        AnimationTheme animationTheme = (AnimationTheme) obj;
        if (this.openEnterAnimation != animationTheme.openEnterAnimation || this.openExitAnimation != animationTheme.openExitAnimation || this.closeForwardEnterAnimation != animationTheme.closeForwardEnterAnimation || this.closeForwardExitAnimation != animationTheme.closeForwardExitAnimation || this.closeBackEnterAnimation != animationTheme.closeBackEnterAnimation || this.closeBackExitAnimation != animationTheme.closeBackExitAnimation) {
            return false;
        }
        return true;
    }

    @Override
    public int getCloseBackEnterAnimation() {
        return this.closeBackEnterAnimation;
    }

    @Override
    public int getCloseBackExitAnimation() {
        return this.closeBackExitAnimation;
    }

    @Override
    public int getCloseForwardEnterAnimation() {
        return this.closeForwardEnterAnimation;
    }

    @Override
    public int getCloseForwardExitAnimation() {
        return this.closeForwardExitAnimation;
    }

    @Override
    public int getOpenEnterAnimation() {
        return this.openEnterAnimation;
    }

    @Override
    public int getOpenExitAnimation() {
        return this.openExitAnimation;
    }

    /**
     * Each step multiplies the running total by 31 and adds the next field, starting with
     * openEnterAnimation. For example, openEnterAnimation = 1 with all others 0 gives 31^5 =
     * 28629151, and the same values in openExitAnimation give 31^4 = 923521.
     */
    @Override
    public int hashCode() {
        return Integer.hashCode(this.closeBackExitAnimation) + ((Integer.hashCode(this.closeBackEnterAnimation) + ((Integer.hashCode(this.closeForwardExitAnimation) + ((Integer.hashCode(this.closeForwardEnterAnimation) + ((Integer.hashCode(this.openExitAnimation) + (Integer.hashCode(this.openEnterAnimation) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AnimationTheme(openEnterAnimation=");
        builder.append(this.openEnterAnimation);
        builder.append(", openExitAnimation=");
        builder.append(this.openExitAnimation);
        builder.append(", closeForwardEnterAnimation=");
        builder.append(this.closeForwardEnterAnimation);
        builder.append(", closeForwardExitAnimation=");
        builder.append(this.closeForwardExitAnimation);
        builder.append(", closeBackEnterAnimation=");
        builder.append(this.closeBackEnterAnimation);
        builder.append(", closeBackExitAnimation=");
        return ReportFormatter.appendValueAndSeparator(builder, this.closeBackExitAnimation, ')');
    }

    /**
     * The write order must match the read order in AnimationThemeCreator.createFromParcel;
     * swapping two lines here would silently swap those two animations on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.f("out", parcel);
        parcel.writeInt(this.openEnterAnimation);
        parcel.writeInt(this.openExitAnimation);
        parcel.writeInt(this.closeForwardEnterAnimation);
        parcel.writeInt(this.closeForwardExitAnimation);
        parcel.writeInt(this.closeBackEnterAnimation);
        parcel.writeInt(this.closeBackExitAnimation);
    }
}
