/*
 * A Parcelable result that travels in a Bundle under the domik-result key. DefaultImpls and
 * Companion.toBundle wrap it, and Companion.fromBundle unwraps it, throwing rather than returning
 * null.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;

import java.util.EnumSet;

/**
 * What the wizard hands back when it finishes: the account that logged in or registered, how
 * (the login action) and what the caller still has to do.
 */
public interface ZentavioResult extends Parcelable {
    String KEY_ZENTAVIO_RESULT = "domik-result";
    Companion Companion = new Companion();

    PassportAccount getAccount();

    /**
     * Requires the account to be a MasterAccount; any other PassportAccount makes this cast throw
     * ClassCastException.
     */
    default MasterAccount getMasterAccount() {
        return (MasterAccount) getAccount();
    }

    PaymentAuthArguments getResponse();

    int getResultCode();

    String getTrackId();

    UserInfo getUserInfo();

    EnumSet<FinishRegistrationActivities> getFlags();

    /** The number a phone binding bound; null for other results. */
    default String getPhoneNumber() {
        return null;
    }

    Bundle toBundle();

    final class DefaultImpls {
        public static Bundle toBundle(ZentavioResult result) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_ZENTAVIO_RESULT, result);
            return bundle;
        }
    }

    final class Companion {
        public Bundle toBundle(ZentavioResult result) {
            return DefaultImpls.toBundle(result);
        }

        public ZentavioResult fromBundle(Bundle bundle) {
            // The class loader is set first so that this library's parcelable classes can be
            // resolved when the bundle is unparcelled.
            bundle.setClassLoader(ZentavioResult.class.getClassLoader());
            ZentavioResult result = bundle.getParcelable(KEY_ZENTAVIO_RESULT);
            // A bundle without the key, or with a null value under it, throws
            // IllegalStateException.
            if (result == null) {
                throw new IllegalStateException("no domik-result in the bundle");
            }
            return result;
        }
    }
}
