/*
 * One-method hook that receives an auth track and a passport account; SamlSsoViewModel holds one
 * as its callback.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.domik.AuthTrack;

public interface SamlSsoCallback {
    void onAuthSuccess(AuthTrack authTrack, PassportAccount passportAccount);
}
