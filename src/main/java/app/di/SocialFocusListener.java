/*
 * Forwards a view's focus changes to one stored fragment and acts only when focus is lost. The
 * target is set once at construction but cast on every change, so a target of the wrong kind fails
 * at the first focus event, not at construction.
 */
package app.di;

import android.view.View;

/**
 * The social fragment's focus branch moved out of the merged FocusListener: focus loss tells the
 * fragment, focus gain does nothing.
 */
public final class SocialFocusListener implements View.OnFocusChangeListener {
    public final Object target;

    public SocialFocusListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        // The target must be this fragment kind or
        // the cast fails at runtime.
        com.yandex.passport.internal.ui.social.a_2 fragment = (com.yandex.passport.internal.ui.social.a_2) target;
        String[] ignored = com.yandex.passport.internal.ui.social.a_2.o0;
        if (hasFocus) {
            fragment.getClass();
            return;
        } else {
            // Focus loss calls u0 on the fragment, while focus gain only does a null check
            // through getClass.
            fragment.u0();
            return;
        }
    }
}
