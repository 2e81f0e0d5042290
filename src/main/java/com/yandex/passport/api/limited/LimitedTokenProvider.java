/*
 * Narrows TokenProvider to a single call that returns the token as a String.
 */
package com.yandex.passport.api.limited;

import com.yandex.passport.api.TokenProvider;

public interface LimitedTokenProvider extends TokenProvider {
    String getToken();
}
