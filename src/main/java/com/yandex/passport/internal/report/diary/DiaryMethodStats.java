/*
 * Value holder that pairs a method name with a count. Equality, hashing and text form all use both
 * fields.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.reporters.ReportFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryMethodStats {
    public final int count;
    public final String name;

    public DiaryMethodStats(String str, int i) {
        this.name = str;
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryMethodStats)) {
            return false;
        }
        DiaryMethodStats diaryMethodStats = (DiaryMethodStats) obj;
        if (!Intrinsics.areEqual(this.name, diaryMethodStats.name)) {
            return false;
        }
        return this.count == diaryMethodStats.count;
    }

    @Override
    public final int hashCode() {
        // For example, name "a" (hash 97) with count 2 gives 97 * 31 + 2 = 3009. name must be
        // non-null here, even though equals compares names null-safely.
        return Integer.hashCode(this.count) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiaryMethodStats(name=");
        sb.append(this.name);
        sb.append(", count=");
        // The builder, the count and the closing parenthesis are handed to ReportFormatter.format,
        // which produces the final string.
        return ReportFormatter.format(sb, this.count, ')');
    }
}
