/*
 * Declares a suspending lookup, driven through a Kotlin continuation, that fetches account
 * information from a cookie and a string and wraps the outcome in a Result.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.account.AccountInfoProvider;
import com.yandex.passport.sloth.data.SlothCookie;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface SlothAuthDelegate {
    Object fetchAccount(SlothCookie slothCookie, String str,
            Continuation<? super Result<? extends AccountInfoProvider>> continuation);
}
