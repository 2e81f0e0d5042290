/*
 * Receives what an auth SDK flow produces: a final result or a cancellation, an account that needs
 * re-authentication with its error, a chosen account, or the permissions fetched for an account.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.network.response.PermissionsResult;
import com.yandex.passport.internal.ui.AuthError;

public interface AuthSdkCallback {

    void onResult(AuthSdkResult result);

    void onCancel();

    void onAuthRequired(AuthError authError, PassportAccount account);

    void onAccountSelected(PassportAccount account);

    void onPermissionsResult(PermissionsResult permissionsResult, PassportAccount account);
}
