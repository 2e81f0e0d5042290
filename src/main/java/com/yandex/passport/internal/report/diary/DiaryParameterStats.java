/*
 * Value holder for one counted combination of parameter name, method name and value. Two instances
 * are equal only when all four fields match, the count included.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.report.reporters.ReportFormatter;
import kotlin.jvm.internal.Intrinsics;
import payment.kit.TriggerUtils;

public final class DiaryParameterStats {
    public final int count;
    public final String methodName;
    public final String name;
    public final String value;

    /**
     * count comes first in the argument list but is stored separately from the three strings.
     * Positional callers must pass count, name, methodName and value in that order.
     */
    public DiaryParameterStats(int i, String str, String str2, String str3) {
        this.name = str;
        this.methodName = str2;
        this.value = str3;
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiaryParameterStats)) {
            return false;
        }
        DiaryParameterStats diaryParameterStats = (DiaryParameterStats) obj;
        if (!Intrinsics.areEqual(this.name, diaryParameterStats.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.methodName, diaryParameterStats.methodName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, diaryParameterStats.value)) {
            return false;
        }
        return this.count == diaryParameterStats.count;
    }

    @Override
    public final int hashCode() {
        // Folds name, then methodName, then value through TriggerUtils.hashMix with 31, and adds
        // the count last. name must be non-null because its hashCode is called directly.
        return Integer.hashCode(this.count) + TriggerUtils.hashMix(this.value, TriggerUtils.hashMix(this.methodName, this.name.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiaryParameterStats(name=");
        sb.append(this.name);
        sb.append(", methodName=");
        sb.append(this.methodName);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", count=");
        // The fields are listed in declared order, and ReportFormatter.format appends the count
        // and the closing parenthesis.
        return ReportFormatter.format(sb, this.count, ')');
    }
}
