/*
 * Compares operators by symbol length in descending order: invoke(">", ">=") returns 2 - 1 = 1, so
 * the longer ">=" sorts first.
 */
package app.flags;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KeyLengthComparator extends Lambda implements Function2 {
    public static final KeyLengthComparator INSTANCE = new KeyLengthComparator();

    public KeyLengthComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Operator2 operator2 = (Operator2) obj;
        Operator2 operator22 = (Operator2) obj2;
        return Integer.valueOf(operator22.symbol.length() - operator2.symbol.length());
    }
}
