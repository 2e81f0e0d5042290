/*
 * Builds one fragment per call to call(), chosen by the index fixed at construction. Each call
 * returns a new instance. Because Callable is used raw, call() returns Object and the caller must
 * cast the result.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.extaction.ExternalActionFragment;
import com.yandex.passport.internal.ui.domik.lite.AuthMessageSentFragment;
import com.yandex.passport.internal.ui.domik.relogin.ReloginFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

import java.util.concurrent.Callable;

// Creates the zentavio fragment selected by index.
public final class ZentavioFragmentSupplier implements Callable {
    /**
     * Set once in the constructor; it decides which fragment every later call() returns.
     */
    public final int index;

    public ZentavioFragmentSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                return new CaptchaFragment();
            case 1:
                return new ChooseLoginFragment();
            case 2:
                return new ExternalActionFragment();
            case 3:
                return new AuthMessageSentFragment();
            case 4:
                return new ReloginFragment();
            // Any index other than 0 through 4, including negative ones, gives a UsernameFragment.
            default:
                return new UsernameFragment();
        }
    }
}
