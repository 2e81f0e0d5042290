/*
 * Holds an AccountFilter value bound to AccountFilterParam's shared key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.AccountFilter;

public final class ConfigMethod extends ValueParam<AccountFilter> {
    public ConfigMethod(AccountFilter accountFilter) {
        super(AccountFilterParam.INSTANCE, accountFilter);
    }
}
