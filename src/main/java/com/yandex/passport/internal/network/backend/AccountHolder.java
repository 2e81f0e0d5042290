/*
 * Gives request parameters access to an account's master token.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.common.account.MasterToken;

public interface AccountHolder {
    MasterToken getAccount();
}
