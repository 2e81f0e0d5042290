/*
 * Builds the SMS code screen for lite registration on demand and attaches an SMS send result to
 * it, so the screen opens already holding that outcome. call creates the fragment through
 * BaseDomikFragment.newInstance with the stored track. It then writes the result into that
 * fragment's own arguments Bundle and returns the fragment.
 */
package com.yandex.passport.internal.ui.domik.litereg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.identifier.FragmentFactory;
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment;

import ii.Intrinsics;

import java.util.concurrent.Callable;

public final class PhoneConfirmationResultSetter implements Callable {
    public final ZentavioTrack track;
    public final SmsSendResult result;

    public PhoneConfirmationResultSetter(ZentavioTrack zentavioTrack, SmsSendResult smsSendResult) {
        this.track = zentavioTrack;
        this.result = smsSendResult;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ZentavioTrack zentavioTrack = this.track;
        Intrinsics.f("$track", zentavioTrack);
        SmsSendResult smsSendResult = this.result;
        Intrinsics.f("$result", smsSendResult);
        // The cast throws ClassCastException if the factory yields anything other than a
        // LiteRegSmsFragment.
        Fragment liteRegSmsFragment = (LiteRegSmsFragment) BaseDomikFragment.newInstance(zentavioTrack, new FragmentFactory(1));
        Bundle bundle = liteRegSmsFragment.getArguments();
        Intrinsics.c(bundle);
        // Written into the Bundle the fragment itself holds, so the result travels with the
        // fragment's arguments under this key.
        bundle.putParcelable("phone_confirmation_result", smsSendResult);
        return liteRegSmsFragment;
    }
}
