/*
 * Declares lookups that return account-related strings for a given environment, one of them taking
 * an extra string argument.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.account.Environment;

public interface AccountUrlProvider {
    String getAccountLogin(Environment environment);

    String getAccountName(Environment environment);

    String getAccountSetting(Environment environment, String str);
}
