/*
 * Holds one login-related value and picks its key by which constructor is used: a String,
 * Credentials2, Bundle or TurboAppAuthProperties each get their own key.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

import com.yandex.passport.internal.credentials.Credentials2;
import com.yandex.passport.internal.properties.TurboAppAuthProperties;

public final class LoginMethod extends ValueParam {
    public LoginMethod(String str, int i) {
        // Mode 2 selects "normalized_display_login"; any other mode, such as 1, selects
        // "account-name".
        super(i != 2 ? AccountNameMethod.INSTANCE : NormalizedDisplayLoginMethod.INSTANCE, str);
    }

    public LoginMethod(Credentials2 credentials2) {
        super(ClientCredentialProviderKey.INSTANCE, credentials2);
    }

    public LoginMethod(Bundle bundle) {
        super(NoArgMethodKey.INSTANCE, bundle);
    }

    public LoginMethod(TurboAppAuthProperties turboAppAuthProperties) {
        super(TurboAppAuthPropertiesMethod.INSTANCE, turboAppAuthProperties);
    }
}
