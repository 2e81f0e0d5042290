/*
 * An immutable wrapper that gives a resolved colour int its own type.
 */
package com.yandex.passport.common.ui;

/**
 * A resolved ARGB colour.
 */
public final class ColorValue {
    public final int value;

    public ColorValue(int value) {
        this.value = value;
    }
}
