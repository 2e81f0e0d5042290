/*
 * Parcelable snapshot of experiment values plus two flags, so the set can be passed between
 * Android components. writeToParcel writes the map size, then each key and value, then enabled and
 * debug as ints. ExperimentsStateCreator reads them back in exactly that order into a
 * LinkedHashMap that keeps the written order. A change on either side must be mirrored on the
 * other.
 */
package com.yandex.passport.internal.flags.experiments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o9.l0_2;

public final class FrozenExperiments implements Parcelable {
    public static final Parcelable.Creator<FrozenExperiments> CREATOR = new ExperimentsStateCreator();
    public static final List<String> LANGUAGES = l0_2.q("ru");

    /**
     * Общие значения экспериментов
     */
    public final Map<String, String> values;

    public final boolean enabled;
    public final boolean debug;

    public FrozenExperiments(Map<String, String> values, boolean enabled, boolean debug) {
        this.values = values;
        this.enabled = enabled;
        this.debug = debug;
    }

    /**
     * Returns the enabled flag as given to the constructor; there is no separate field for it.
     */
    public final boolean isNewDesignEnabled() {
        return enabled;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        ii.l_2.f("out", parcel);
        Map<String, String> map = this.values;
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.debug ? 1 : 0);
    }

    public static final class ExperimentsStateCreator implements Parcelable.Creator<FrozenExperiments> {
        public final FrozenExperiments createFromParcel(Parcel parcel) {
            ii.l_2.f("parcel", parcel);
            boolean debug = false;
            int readInt = parcel.readInt();
            LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
            // Reads exactly the count written first. Java evaluates put's arguments left to right,
            // so the key is read before the value, matching the write order.
            for (int i = 0; i != readInt; i++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
            // Any nonzero int reads as true.
            boolean enabled = parcel.readInt() != 0;
            if (parcel.readInt() != 0) {
                debug = true;
            }
            return new FrozenExperiments(linkedHashMap, enabled, debug);
        }

        public final FrozenExperiments[] newArray(int size) {
            return new FrozenExperiments[size];
        }
    }
}
