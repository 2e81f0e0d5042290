/*
 * Every type takes the same path: invoke casts target to BaseSmsFragment, calls onAutoDismiss and
 * returns null, so a target of any other class throws ClassCastException.
 */
package com.yandex.passport.internal.ui.autologin;

import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;

import kotlin.jvm.functions.Function0;

// The SMS fragment's type of the shared AutoLoginDismissAction: asks the fragment to handle the
// auto-dismiss.
public final class SmsDismissAction implements Function0 {
    /**
     * invoke reads this value but does not use it to choose a path.
     */
    public final int type;
    public final Object target;

    public SmsDismissAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            default:
                int smsClassId = BaseSmsFragment.CLASS_ID;
                ((BaseSmsFragment) target).onAutoDismiss();
                return null;
        }
    }
}
