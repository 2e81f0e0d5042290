/*
 * Exposes a single call that returns the Uid of an account.
 */
package com.yandex.passport.common.account;

import com.yandex.passport.internal.entities.Uid;

public interface AccountInfoProvider {
    Uid getAccount();
}
