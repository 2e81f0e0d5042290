/*
 * An enum flag with type code 4 that stores the index of a constant in the values array given at
 * construction, and maps stored text back through that array.
 */
package com.yandex.passport.internal.flags;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EnumFlag<T extends Enum<T>> extends Flag<T> {
    public final T[] values;

    public EnumFlag(String str, T t, T[] tArr) {
        super(str, t, 4);
        Intrinsics.checkNotNullParameter(tArr, "values");
        this.values = tArr;
    }

    /** The stored value is the ordinal of the enum constant. */
    @Override
    public final T parse(String str) {
        Integer intOrNull = StringsKt.toIntOrNull(str);
        T t = this.defaultValue;
        if (intOrNull != null) {
            int intValue = intOrNull.intValue();
            // Text that is not a number or is out of range falls back to the default. For example,
            // with three values "2" gives values[2], while "3", "-1" or "x" gives the default.
            if (intValue >= 0 && intValue < this.values.length) {
                return this.values[intValue];
            }
        }
        return t;
    }
}
