/*
 * Supplies a new fragment each time call runs, choosing the screen class from the integer given at
 * construction. 0 gives the lite registration username screen, 1 SMS authentication, and 2 social
 * password choice.
 */
package com.yandex.passport.internal.ui.domik.litereg.username;

import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordFragment;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartFragment;

import java.util.concurrent.Callable;

public final class ScreenFactory implements Callable {
    /**
     * Final and set once, so a given factory always builds the same screen class.
     */
    public final int type;

    public ScreenFactory(int i) {
        this.type = i;
    }

    // Creates the fragment selected by type; any unknown type gives the social start screen.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.type;
        if (i == 0) {
            return new LiteRegUsernameFragment();
        } else if (i == 1) {
            return new AuthBySmsFragment();
        } else {
            if (i == 2) {
                return new SocialRegChoosePasswordFragment();
            }
            return new SocialRegStartFragment();
        }
    }
}
