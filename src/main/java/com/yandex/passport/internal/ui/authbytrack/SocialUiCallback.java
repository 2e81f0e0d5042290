/*
 * a switches on kind. Kind 4 tells the SocialAccountFragment's view model that the account
 * arrived. Kind 5 unboxes obj and posts ka.b_2, built from the SocialFragment and that flag, to a
 * new Handler. Any other kind throws.
 */
package com.yandex.passport.internal.ui.authbytrack;

import android.os.Handler;

import com.yandex.passport.internal.ui.social.SocialAccountFragment;
import com.yandex.passport.internal.ui.social.SocialFragment;
import com.yandex.passport.internal.ui.util.ResultCallback;

import ii.l_2;

/**
 * The social screens' kinds of the merged AuthUiCallback, moved out: kind 4 takes a
 * SocialAccountFragment, kind 5 a SocialFragment and a Boolean.
 */
public final class SocialUiCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public SocialUiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.yandex.passport.internal.ui.util.ResultCallback
    public final void a(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 4:
                SocialAccountFragment socialAccountFragment = (SocialAccountFragment) obj2;
                socialAccountFragment.getViewModel().onAccountReceived();
                return;
            case 5:
                SocialFragment socialAuthFragment = (SocialFragment) obj2;
                // obj must be a non-null Boolean, since a null throws NullPointerException on
                // unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                l_2.f("this$0", socialAuthFragment);
                // The update is posted to the next loop pass instead of running inside the
                // callback.
                new Handler().post(new ka.b_2(socialAuthFragment, booleanValue));
                return;
            default:
                // The kind goes into the message, so a wrong construction shows which value came
                // in.
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
