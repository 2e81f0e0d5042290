/*
 * Supplies the web flow with the analytics uuid and with event logging, and delegates both to
 * AnalyticsHelper.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.common.value.Uuid
import com.yandex.passport.sloth.dependencies.SlothWebParamsProvider

class SlothWebParamsProviderImpl(
    private val analyticsHelper: AnalyticsHelper,
    private val applicationDetailsProvider: ClientCredentials,
) : SlothWebParamsProvider {

    override suspend fun getUuid(): Uuid? {
        return analyticsHelper.getUuid()
    }

    /**
     * Logging passes the key and secret from the injected client credentials, so the call takes no
     * arguments of its own.
     */
    override suspend fun logEvent() =
        analyticsHelper.logEvent(
            applicationDetailsProvider.key,
            applicationDetailsProvider.secret
        )
}
