/*
 * Turns link outcomes into reporter events. An open event carries the link, its deferred flag and
 * a fixed label for each outcome, and a separate event covers links whose scheme is not
 * recognised.
 */
package deeplink

import app.api.MetricaReporter

/**
 * Reports the deeplinks the app receives and what became of them.
 */
class DeeplinkAnalytics(private val metrica: MetricaReporter) {

    fun reportDeeplink(deferred: Boolean, deeplink: String, resolution: DeeplinkResolution) {
        // The when is exhaustive over the sealed interface, so a new resolution kind won't compile
        // until it gets a label here; ForwardToWeb, for example, is reported as "forwarded".
        val result = when (resolution) {
            DeeplinkResolution.Ignored -> "ignored"
            is DeeplinkResolution.Handled -> "handled"
            is DeeplinkResolution.ForwardToWeb -> "forwarded"
        }
        metrica.reportEvent("Deeplink.Open", mapOf("url" to deeplink, "deferred" to deferred, "result" to result))
    }

    fun reportIgnored(deeplink: String) {
        metrica.reportEvent("Deeplink.UnknownScheme", mapOf("url" to deeplink))
    }
}
