/*
 * Layout listener that keeps the window's FLAG_SECURE in step with the ScreenshotDisabler's edit
 * text, checking again on every global layout pass so a change of the field's transformation
 * method is picked up.
 */
package com.yandex.passport.internal.ui.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import ii.l_2;

public final class FlagSecureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ScreenshotDisabler screenshotDisabler;

    public FlagSecureLayoutListener(ScreenshotDisabler screenshotDisabler) {
        this.screenshotDisabler = screenshotDisabler;
    }

    // Forbids screenshots while the password is shown as plain text.
    @Override
    public final void onGlobalLayout() {
        ScreenshotDisabler screenshotDisabler = this.screenshotDisabler;
        l_2.f("this$0", screenshotDisabler);
        EditText editText = screenshotDisabler.editText;
        // A null transformation method sets FLAG_SECURE; any transformation method at all, masking
        // or not, clears it.
        boolean isShowingPasswords = editText.getTransformationMethod() == null;
        int flag = isShowingPasswords ? WindowManager.LayoutParams.FLAG_SECURE : 0;
        Context context = editText.getContext();
        Activity activity = null;
        // A context that is not itself an Activity, such as a wrapper around one, leaves the
        // window untouched.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            // Passing FLAG_SECURE as the mask changes only that bit and leaves the window's other
            // flags as they are.
            window.setFlags(flag, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
