/*
 * Values for the native_to_browser_exp enum flag, which are stored by index: 0 is OFF, 1 is
 * AS_DIALOG and 2 is AS_CHECKBOX. Reordering the constants changes what stored numbers mean.
 */
package com.yandex.passport.internal.flags;

public enum NativeToBrowserMode {
    OFF,
    AS_DIALOG,
    AS_CHECKBOX
}
