// Stand-in for kotlin.ranges.RangesKt (until, step) under another name.
package jvm;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ButtonBinder {
    private ButtonBinder() {
    }

    public static IntRange rangeUntil(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static IntProgression withStep(IntProgression progression, int step) {
        return RangesKt.step(progression, step);
    }
}
