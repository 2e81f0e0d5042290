/*
 * Immutable string map of stash values that can be passed through a Parcel. withValue never
 * changes storage; it builds a new map and returns a new Stash, so holders of the old instance
 * keep the old values. Values are stored under StashKey.name, and an optional timestamp entry
 * records when a value was last set or cleared.
 */
package com.yandex.passport.internal.stash;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.o_2;

import intrinsics.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.pelledex.CollectionUtils;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.yandex.passport.common.TimeUtils;

public final class Stash implements Parcelable {
    public static final Parcelable.Creator<Stash> CREATOR = new StashCreator();
    public final Map<String, String> storage;

    public final TimeUtils clock = new TimeUtils();

    public Stash(Map<String, String> map) {
        this.storage = map;
    }

    public final String get(StashKey stashKey) {
        return this.storage.get(stashKey.name);
    }

    /**
     * A null value removes the key, and the rest becomes an empty map for size 0, a singleton map
     * for size 1, or the mutable copy otherwise. A non-null value adds or replaces the key.
     * Example: storage {a=1}, key a, null value and z false give an empty Stash.
     */
    public final Stash withValue(StashKey stashKey, String str, boolean z) {
        Intrinsics.checkNotNullParameter("cell", stashKey);
        Map map = this.storage;
        String str2 = stashKey.name;
        if (str == null) {
            Intrinsics.checkNotNullParameter("<this>", map);
            Map mutableMap = MapsKt.toMutableMap(map);
            mutableMap.remove(str2);
            int size = mutableMap.size();
            if (size == 0) {
                map = MapsKt.emptyMap();
            } else if (size != 1) {
                map = mutableMap;
            } else {
                map = CollectionUtils.toSingletonMap(mutableMap);
            }
        } else {
            map = MapsKt.plus(map, new Pair<>(str2, str));
        }
        if (z) {

            // The timestamp key is built from the key's string form, not from name, and it is
            // written even when the value was removed.
            String str3 = "timestamp_" + stashKey;
            this.clock.getClass();
            map = MapsKt.plus(map, new Pair<>(str3, String.valueOf(System.currentTimeMillis())));
        }
        return new Stash(map);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stash)) {
            return false;
        }
        return Intrinsics.areEqual(this.storage, ((Stash) obj).storage);
    }

    @Override
    public final int hashCode() {
        return this.storage.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Stash(storage=");
        return o_2.b(sb, this.storage, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter("out", parcel);
        Map<String, String> map = this.storage;
        // The layout is the entry count, then key and value strings alternating; createFromParcel
        // reads them in the same order. Example: {a=1} writes 1, then a, then 1.
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public static final class StashCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter("parcel", parcel);
            int readInt = parcel.readInt();
            // LinkedHashMap keeps entries in the order they were written, which is the source
            // map's iteration order.
            Map<String, String> linkedHashMap = new LinkedHashMap<>(readInt);
            int i = 0;
            while (true) {
                // Loops exactly readInt times, so a count of zero yields an empty Stash.
                boolean z = i == readInt;
                if (z) {
                    break;
                }
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                linkedHashMap.put(readString, readString2);
                i++;
            }
            return new Stash(linkedHashMap);
        }

        @Override
        public final Object[] newArray(int i) {
            return new Stash[i];
        }
    }
}
