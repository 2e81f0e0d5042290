/*
 * Static helpers for int-coded enum values in which 0 stands for null. throwNullPointer raises a
 * NullPointerException for 0 after handing it to Intrinsics.k, and the two name functions map
 * codes 1 to 3 to labels.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import ii.Intrinsics;

public final class ViewStateUtils {
    // A zero value stands for null.
    public static void throwNullPointer(int value) {
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException();
            Intrinsics.k(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    public static String transitionName(int value) {
        // Any code outside 1 to 3, including 0, yields the text "null".
        if (value == 1) {
            return "INVARIANT";
        }
        if (value == 2) {
            return "IN";
        }
        if (value == 3) {
            return "OUT";
        }
        return "null";
    }

    public static String verticalBiasName(int value) {
        // ViewState.toString uses this, so the slab's initial code 3 prints as Bottom.
        if (value == 1) {
            return "Top";
        }
        if (value == 2) {
            return "Mid";
        }
        if (value == 3) {
            return "Bottom";
        }
        return "null";
    }
}
