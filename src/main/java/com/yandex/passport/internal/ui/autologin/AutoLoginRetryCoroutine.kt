/*
 * Retries an automatic login with the view model's stored credentials. On success it publishes the
 * uid; on failure it reports the error to analytics and sets the retry flag. Progress is hidden
 * afterwards.
 */
package com.yandex.passport.internal.ui.autologin

import androidx.collection.ArrayMap
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import org.json.JSONException
import java.io.IOException

internal suspend fun AutoLoginViewModel.retryCoroutine() {
    loginController
        .authorizeByCredentials(userCredentials, AnalyticsFromValue.retry)
        .apply {
            onSuccess { resultEvent.value = it.uid }
            onFailure {
                // Failures without a message are not reported, but they still set the retry flag
                // below.
                it.message?.let { message ->
                    val params = ArrayMap<String, String>()
                    params["error"] = message
                    eventReporter.analyticsTrackerWrapper.report(
                        AnalyticsEvent.AuthEvent.AutoLoginEvent.RETRY_ERROR,
                        params
                    )
                }
                // Only JSON and I/O failures count as retryable; any other exception disables
                // retry.
                retryEnabled.value = it is JSONException || it is IOException
            }
        }
    showProgressData.value = false
}
