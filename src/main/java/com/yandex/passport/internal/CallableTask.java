/*
 * Packs an integer selector and one untyped argument into a Callable whose call() picks a branch
 * by the selector. Type 0 returns the argument itself as a view model, type 2 builds the TOTP
 * screen for an auth track, and type 3 builds the identifier screen for a router. The argument
 * must be of the class its branch casts to, or call() fails with ClassCastException, and any other
 * type throws IllegalStateException. ViewModelFactory uses type 0 to wrap a view model it has
 * already built.
 */
package com.yandex.passport.internal;

import android.content.pm.PackageManager;
import android.os.Parcelable;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;

import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;

/**
 * Runs one of several actions chosen by type, casting argument to the class that action expects
 * (types 1, 4, 5 and the mail screen's default are in ScreenCallableTask).
 */
public final class CallableTask implements Callable {
    public final int type;
    public final Object argument;

    public CallableTask(int i, Object obj) {
        this.type = i;
        this.argument = obj;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        int type = this.type;
        Object argument = this.argument;
        String invalidPackage = null;
        switch (type) {
            // Returning the stored instance unchanged lets a prebuilt view model be served
            // wherever a Callable producing one is expected.
            case 0:
                return (BaseViewModel) argument;

            case 2:
                AuthTrack authTrack = (AuthTrack) argument;
                int totpFragmentId = com.yandex.passport.internal.ui.domik.totp.TotpFragment.FRAGMENT_ID;
                return (com.yandex.passport.internal.ui.domik.totp.TotpFragment) com.yandex.passport.internal.ui.domik.base.BaseDomikFragment.newInstance(authTrack, new com.yandex.passport.internal.ui.authbytrack.ScreenFactory(4));

            case 3:
                ZentavioRouter zentavioRouter = (ZentavioRouter) argument;
                String identifierTag = IdentifierFragment.FRAGMENT_TAG;
                Parcelable.Creator<AuthTrack> creator = AuthTrack.CREATOR;
                return IdentifierFragment.Companion.newInstance(com.yandex.passport.internal.ui.domik.AuthTrack.Companion.create(zentavioRouter.properties, null), null);
            default:
                throw new IllegalStateException("No callable of type " + type);
        }
    }
}
