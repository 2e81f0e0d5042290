/*
 * Holds one compile-time constant; the private constructor keeps the class from ever being
 * instantiated.
 */
package com.yandex.passport.internal.util;

/**
 * What the account web views add to the system user agent, so the pages know the library's version.
 */
public final class WebViewUtil {
    public static final String userAgentSuffix = "PassportSDK/7.36.1";

    private WebViewUtil() {
    }
}
