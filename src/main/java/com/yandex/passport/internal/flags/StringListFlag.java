/*
 * A string-list flag with type code 5, whose stored text is a JSON array.
 */
package com.yandex.passport.internal.flags;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class StringListFlag extends Flag<List<? extends String>> {
    public StringListFlag(String str, List<String> list) {
        super(str, list, 5);
    }

    /** Parses a JSON array of strings; falls back to the default value if it is malformed. */
    @Override
    public final List<String> parse(String str) {
        try {
            JSONArray jSONArray = new JSONArray(str);
            // Copies each index from 0 to length minus 1. optString turns non-string elements into
            // text, so [1, "a"] gives ["1", "a"].
            IntRange range = RangesKt.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator it = range.iterator();
            while (it.hasNext()) {
                arrayList.add(jSONArray.optString(it.nextInt()));
            }
            return arrayList;
        } catch (Exception unused) {
            return (List) this.defaultValue;
        }
    }
}
