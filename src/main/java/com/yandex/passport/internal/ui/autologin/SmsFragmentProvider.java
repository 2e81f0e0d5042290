/*
 * Builds an SMS confirmation fragment each time call runs. Type 1 makes an AuthBySmsFragment from
 * an AuthTrack, and any other type makes a SmsStepFragment from a RegTrack. Both fragments get the
 * SmsSendResult added to their arguments. first and second are cast and null-checked only when
 * call runs, so a wrong pairing shows up when the fragment is requested, not at construction.
 */
package com.yandex.passport.internal.ui.autologin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.FragmentFactory;
import com.yandex.passport.internal.ui.domik.litereg.username.ScreenFactory;
import com.yandex.passport.internal.ui.domik.sms.SmsStepFragment;
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsFragment;

import common.NullChecks;

import java.util.concurrent.Callable;

// The SMS fragments' types of the shared AutoLoginProvider: 1 the SMS auth fragment, any other
// value the SMS registration step fragment.
public final class SmsFragmentProvider implements Callable {
    public final int type;
    /**
     * Holds the track: an AuthTrack for type 1 and a RegTrack otherwise.
     */
    public final Object first;
    /**
     * Holds the SmsSendResult that is stored in the new fragment's arguments.
     */
    public final Object second;

    public SmsFragmentProvider(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 1:
                AuthTrack authTrack = (AuthTrack) first;
                SmsSendResult smsSendResult = (SmsSendResult) second;
                NullChecks.checkParameter("$regTrack", authTrack);
                NullChecks.checkParameter("$result", smsSendResult);
                String authClassName = AuthBySmsFragment.CLASS_NAME;
                // Arguments are read after newInstance because the SMS send result is added to the
                // bundle it created; checkNotNull fails if no bundle was set.
                Fragment authFragment = (AuthBySmsFragment) BaseDomikFragment.newInstance(authTrack, new ScreenFactory(1));
                Bundle authArguments = authFragment.getArguments();
                NullChecks.checkNotNull(authArguments);
                // Both fragment cases store the result under the same key, so the fragments read
                // it the same way.
                authArguments.putParcelable("phone_confirmation_result", smsSendResult);
                return authFragment;
            default:
                RegTrack regTrack = (RegTrack) first;
                SmsSendResult smsSendResult2 = (SmsSendResult) second;
                NullChecks.checkParameter("$regTrack", regTrack);
                NullChecks.checkParameter("$result", smsSendResult2);
                String smsClassName = SmsStepFragment.CLASS_NAME;
                // Follows the same steps as type 1 but with a RegTrack and FragmentFactory(3), and
                // the cast expects a SmsStepFragment.
                Fragment smsFragment = (SmsStepFragment) BaseDomikFragment.newInstance(regTrack, new FragmentFactory(3));
                Bundle smsArguments = smsFragment.getArguments();
                NullChecks.checkNotNull(smsArguments);
                smsArguments.putParcelable("phone_confirmation_result", smsSendResult2);
                return smsFragment;
        }
    }
}
