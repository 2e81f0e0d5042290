package com.yandex.passport.sloth.dependencies;

/**
 * What WebParamsProvider.getWebParams is asked for; no caller reads anything from it.
 */
public final class WebParamsRequest {
}
