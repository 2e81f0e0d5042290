/*
 * Sends error reports, diagnostic events and analytics events to the YandexMetrica SDK, but only
 * after initJob completes, which happens when something invokes initCallback. Each report is
 * launched on the Main-dispatched scope, joins initJob, then runs, so calls made before
 * initialization wait as suspended coroutines rather than being dropped. reportEvent adds account
 * data from parameters to the event map before sending. requestIdentifiers asks the SDK for
 * startup identifiers, passes them to every registered listener, and on error reports it and calls
 * itself again.
 */
package app.metrica

import account.CredentialsStorage
import android.content.Context
import android.util.Log
import app.api.MetricaReporter
import app.ui.UiReportHelper
import com.yandex.metrica.IIdentifierCallback
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaInternal
import java.util.concurrent.CopyOnWriteArraySet
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object MetricaWrapper : MetricaReporter {

    /**
     * initJob overwrites this null as soon as the object initializes, which works only because
     * initJob is declared after this field; invoking the callback completes initJob and releases
     * every waiting doAfterInit block.
     */
    var initCallback: (() -> Unit)? = null
    var parameters: CredentialsStorage? = null
    /**
     * SupervisorJob keeps one failing report block from cancelling the scope and the other pending
     * reports.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Iteration in requestIdentifiers works on a snapshot, so adding or removing listeners during
     * dispatch does not throw.
     */
    val listeners = CopyOnWriteArraySet<IdentifiersListener>()

    // Stays active until initCallback is invoked
    val initJob =
        scope.launch(Dispatchers.Default, start = CoroutineStart.UNDISPATCHED) {
            // UNDISPATCHED runs this body at once up to the suspension, so initCallback is
            // assigned before object initialization finishes.
            suspendCoroutine<Unit> { cont ->
                initCallback = { cont.resume(Unit) }
            }
        }

    override fun reportError(tag: String?, message: String, throwable: Throwable?) {
        doAfterInit {
            YandexMetrica.reportError(message, throwable)
            Log.e(tag, message, throwable)
        }
    }

    override fun reportError(message: String, throwable: Throwable?) {
        doAfterInit {
            // Takes the nearest stack frame whose class name is not exactly MetricaWrapper's;
            // first throws NoSuchElementException if there is none.
            val firstStack =
                Throwable().stackTrace.first { it.className != MetricaWrapper::class.java.name }
            // обрезаем все до последней точки
            var tag = firstStack.className.substringAfterLast('.', firstStack.className)
            // strip anonymous class suffixes such as "$1$2"
            tag = classSuffixPattern.matcher(tag).takeIf { it.find() }?.replaceAll("") ?: tag
            // This goes through doAfterInit again; initJob is already complete, so it runs in a
            // later Main dispatch.
            reportError(tag, message, throwable)
        }
    }

    /**
     * An empty account type counts as absent, so "" is never written into commonparams.
     */
    fun getAccountType(): String? {
        return parameters?.getAccountType()?.let {
            if (it.isNotEmpty()) it else null
        }
    }

    /**
     * join returns at once after initialization, and f always runs on the Main dispatcher.
     */
    private fun doAfterInit(f: () -> Unit) {
        MetricaWrapper.scope.launch {
            MetricaWrapper.initJob.join()
            f()
        }
    }


    override fun logError(event: String, throwable: Throwable?) {
        doAfterInit {
            // A null throwable gives a null message, which the private overload logs as "".
            val message = throwable?.let { Log.getStackTraceString(it) }
            logError(event, message)
        }
    }

    private fun logError(event: String, message: String?) {
        YandexMetricaInternal.reportDiagnosticEvent(event, message)
        Log.i("MetricaWrapper", "Diagnostic event '$event' '${message ?: ""}'")
    }

    private val classSuffixPattern: Pattern = Pattern.compile("(\\$\\d+)+$")

    fun requestIdentifiers(context: Context) {
        // On any error, the callback re-invokes this method with the same context, with no delay
        // or limit.
        YandexMetricaInternal.requestStartupIdentifiers(
            context,
            StartupIdentifierCallback({ metricaParameters ->
                for (listener in listeners) {
                    listener.onIdentifiers(metricaParameters)
                }
            }, { requestIdentifiers(context) }),
            "yandex_mobile_metrica_uuid",
            "yandex_mobile_metrica_device_id"
        )
    }

    override fun reportEvent(eventName: String, eventValue: Map<String, Any?>?) {
        doAfterInit {

            // This is a shallow copy: the caller's top-level map is left untouched, and a null
            // eventValue sends the event without attributes.
            val paramsFinal = eventValue?.toMutableMap()
            // An existing commonparams map is changed in place, so the caller's nested map
            // receives account_type too.
            val paramsExisting: MutableMap<String, Any?>? = paramsFinal?.get("commonparams") as? MutableMap<String, Any?>
            when {
                paramsExisting != null -> {
                    getAccountType()?.let { accountType ->
                        paramsExisting["account_type"] = accountType
                    }
                }
                else -> {
                    // A new commonparams is added only when both a uid and a non-empty account
                    // type exist; for example, a uid with type "" adds nothing.
                    parameters?.takeIf { it.hasUid() }?.getUid()?.let { accountUid ->
                        getAccountType()?.let { accountType ->
                            paramsFinal?.set(
                                "commonparams",
                                mapOf("account_uid" to accountUid, "account_type" to accountType)
                            )
                        }
                    }
                }
            }

            paramsFinal?.let {
                UiReportHelper.addCommonParams(it)
            }

            YandexMetrica.reportEvent(eventName, paramsFinal)
        }
    }

    private class StartupIdentifierCallback(
        private val successCallback: (MetricaParameters) -> Unit,
        private val errorCallback: () -> Unit
    ) : IIdentifierCallback {

        override fun onReceive(params: Map<String, String>) {
            // A missing key leaves the matching field null.
            val metricaParameters =
                MetricaParameters(params["yandex_mobile_metrica_uuid"], params["yandex_mobile_metrica_device_id"])
            successCallback(metricaParameters)
        }

        override fun onRequestError(reason: IIdentifierCallback.Reason?) {
            when (reason) {
                IIdentifierCallback.Reason.NETWORK -> {
                    reportError("Got network error on request metrica startup identifiers", null)
                }
                IIdentifierCallback.Reason.UNKNOWN -> {
                    reportError("Got unknown error on request metrica startup identifiers", null)
                }
                IIdentifierCallback.Reason.INVALID_RESPONSE -> {
                    reportError(
                        "Got invalid response error on request metrica startup identifiers",
                        null
                    )
                }
                else -> reportError("Got error on request metrica startup identifiers without reason", null)
            }
            // Runs after the report for every reason, including null, which starts the retry.
            errorCallback()
        }
    }

    /**
     * Implementations receive identifiers once they are added to listeners.
     */
    interface IdentifiersListener {
        fun onIdentifiers(parameters: MetricaParameters)
    }
}
