/*
 * Extends PassportApi with four internal calls: building a login Intent from a Context,
 * LoginProperties, an AccountFilter and an addNewAccount switch; looking up a PassportAccount by
 * AccountFilter; asking whether a user is authorized; and logging out. The lookup declares
 * Passport error, IO and missing-credential exceptions, while the last two calls declare only
 * PassportErrorException.
 */
package com.yandex.passport.api.internal;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.exception.MissingCredentialsException;
import com.yandex.passport.api.exception.PassportErrorException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;

public interface PassportInternalApi extends PassportApi {
    Intent createLoginIntent(Context context, LoginProperties loginProperties, AccountFilter accountFilter, boolean addNewAccount);

    PassportAccount findAccount(AccountFilter accountFilter) throws PassportErrorException, PassportIOException, MissingCredentialsException;

    boolean isAuthorized() throws PassportErrorException;

    void logout() throws PassportErrorException;
}
