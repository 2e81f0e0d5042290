/*
 * A suspend function object run with a coroutine scope: it sets the app_version environment value
 * on the API key's reporter, gives the wrapper the credentials storage, fires the wrapper's
 * pending init callback and then asks the wrapper for identifiers.
 */
package metrica

import account.CredentialsStorage
import android.app.Application
import app.metrica.MetricaWrapper
import com.yandex.metrica.YandexMetricaInternal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the analytics SDK, then lets the reports queued before it through and asks for the
 * install's identifiers.
 */
class InitMetricaAction(
    private val apiKey: String,
    private val appVersion: String,
    private val sdkKey: String?,
    private val rtmProjectName: String,
    private val application: Application,
    private val metricaWrapper: MetricaWrapper,
    private val credentialsStorage: CredentialsStorage,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val reporter = YandexMetricaInternal.getReporter(application, apiKey)
        reporter.putAppEnvironmentValue("app_version", appVersion)
        metricaWrapper.parameters = credentialsStorage
        // The callback is read and cleared before it is invoked, so a repeated run finds null and
        // never calls it twice.
        metricaWrapper.initCallback?.also { metricaWrapper.initCallback = null }?.invoke()
        metricaWrapper.requestIdentifiers(application)
    }
}
