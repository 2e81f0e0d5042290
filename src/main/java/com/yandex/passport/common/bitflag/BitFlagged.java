/*
 * Reports the bit index an enum constant occupies in a BitFlagSet.
 */
package com.yandex.passport.common.bitflag;

public interface BitFlagged {
    int getBit();
}
