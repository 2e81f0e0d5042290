/*
 * Rebuilds an EnvironmentHolder from an Android Parcel by reading a serialized Environment and
 * then a long, so the writer must emit them in that order.
 */
package com.yandex.passport.sloth.data;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.yandex.passport.common.account.Environment;
import com.yandex.passport.common.account.EnvironmentHolder;
import kotlin.jvm.internal.Reflection;

/**
 * <p>Uid read from a parcel: the serialized environment followed by the numeric value.
 */
public final class ParcelUid implements EnvironmentHolder {
    @NonNull private final Environment payload;
    private final long value;

    public ParcelUid(android.os.Parcel parcel) {
        Object obj = parcel.readSerializable();
        // Folds a wrong type and null into one case, so the single check below covers both.
        if (!(obj instanceof Environment)) obj = null;
        Environment environment = (Environment) obj;
        if (environment == null) {
            // The long is never read on this path.
            throw new IllegalStateException(
                    "No data for " + Reflection.getOrCreateKotlinClass(Environment.class));
        }
        this.payload = environment;
        // Parcel reads are positional, so this must follow the environment.
        this.value = parcel.readLong();
    }

    @Override public final Environment getEnvironment() { return payload; }
    @Override public final long getValue() { return value; }
    /**
     * Shows only the number, leaving out the environment.
     */
    @Override public final String toString() { return String.valueOf(value); }
}
