/*
 * A Callable that turns a fixed int into a new fragment instance each time call() runs, so the
 * screen is created when the caller asks for it rather than when the factory is built. The int is
 * kept in the type field and selects one of five fragment classes. call() builds a fresh fragment
 * on every invocation and caches nothing.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthFragment;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment;

import java.util.concurrent.Callable;

public final class FragmentFactory implements Callable {

    /**
     * The screen selector read by call(); 1 through 5 are the only values call() accepts.
     */
    public final int type;

    public FragmentFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        // Types 1 to 5 map to fixed fragments (the Smart Lock identifier 0 and the Gimap fragment of
        // any other value are in IdentifierScreenFactory).
        switch (this.type) {
            case 1:
                LiteRegSmsFragment liteRegSmsFragment = new LiteRegSmsFragment();
                return liteRegSmsFragment;
            case 2:
                PhoneNumberFragment phoneNumberFragment = new PhoneNumberFragment();
                return phoneNumberFragment;
            case 3:
                NeoPhonishAuthFragment neoPhonishAuthFragment = new NeoPhonishAuthFragment();
                return neoPhonishAuthFragment;
            case 4:
                SocialRegChooseLoginFragment socialRegChooseLoginFragment = new SocialRegChooseLoginFragment();
                return socialRegChooseLoginFragment;
            case 5:
                SocialRegSmsFragment socialSmsFragment = new SocialRegSmsFragment();
                return socialSmsFragment;
            default:
                // Every other value, including 0 and negatives, throws here; for example, a
                // factory built with 6 fails with the message "No screen 6".
                throw new IllegalStateException("No screen " + this.type);
        }
    }
}
