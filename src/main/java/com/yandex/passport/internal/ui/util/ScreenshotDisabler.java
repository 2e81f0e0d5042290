/*
 * Attaches one FlagSecureLayoutListener to the edit text's view tree observer on ON_CREATE and
 * removes it on ON_DESTROY. The listener therefore runs on every global layout pass in between.
 * Neither step happens unless this object is added as an observer of a lifecycle.
 */
package com.yandex.passport.internal.ui.util;

import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Watches a password field from creation to destruction of its owner and forbids screenshots
 * while the password is shown in plain text.
 */
public final class ScreenshotDisabler implements LifecycleObserver {
    public final EditText editText;
    /**
     * One instance is kept and built with this disabler, so the listener removed in onDestroy is
     * the same one added in onCreate.
     */
    public final FlagSecureLayoutListener layoutListener = new FlagSecureLayoutListener(this);

    public ScreenshotDisabler(EditText editText) {
        this.editText = editText;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        editText.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        editText.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
