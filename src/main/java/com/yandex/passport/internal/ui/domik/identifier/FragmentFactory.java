package com.yandex.passport.internal.ui.domik.identifier;

import android.os.Bundle;

import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthFragment;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginFragment;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment;
import com.yandex.passport.internal.ui.social.gimap.GimapFragment;

import java.util.concurrent.Callable;

/**
 * Creates identifier-flow fragments on demand; the type number picks which one.
 */
public final class FragmentFactory implements Callable {

    public final int type;

    public FragmentFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object call() {
        // Types 0 to 5 map to fixed fragments; any other value, including negatives, falls through
        // to the Gimap fragment.
        switch (this.type) {
            case 0:
                return new SmartLockIdentifierFragment();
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
                // Only this fragment gets an empty arguments bundle, so code reading its arguments
                // finds a bundle rather than none.
                androidx.fragment.app.Fragment gimapFragment = new GimapFragment();
                gimapFragment.setArguments(new Bundle());
                return gimapFragment;
        }
    }
}
