/*
 * An immutable wrapper that gives a gradient stop's colour int its own type.
 */
package com.yandex.passport.common.ui;

/**
 * One colour (ARGB) of a gradient stop.
 */
public final class SolidColor {
    public final int color;

    public SolidColor(int color) {
        this.color = color;
    }
}
