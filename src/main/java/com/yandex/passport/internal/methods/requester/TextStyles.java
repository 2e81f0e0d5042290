/*
 * Holds one SlabTextStyle, created when the class loads and shared by every user; the private
 * constructor keeps the class from being instantiated.
 */
package com.yandex.passport.internal.methods.requester;

import com.yandex.passport.internal.ui.bouncer.error.SlabTextStyle;

/**
 * Text styles shared by the lines of one screen.
 */
public final class TextStyles {
    public static final SlabTextStyle errorSlabInfo = new SlabTextStyle();

    private TextStyles() {
    }
}
