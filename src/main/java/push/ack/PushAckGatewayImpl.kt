/*
 * Sends a delivery acknowledgement for a push message, pairing the fixed uuid with the message id.
 * markReceived runs the call on the IO dispatcher and turns any non-2xx response into a failure.
 * It rethrows cancellation and reports every other failure to the metrica reporter before
 * returning it as a Result.
 */
package push.ack

import app.api.MetricaReporter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkComponent

internal class PushAckGatewayImpl(
    private val url: String,
    private val uuid: String,
    private val networkComponent: NetworkComponent,
    private val metricaDelegate: MetricaReporter
) {

    private val api: PushAckApi = networkComponent.getApi(PushAckApi::class) as PushAckApi

    suspend fun markReceived(id: String): Result<Boolean> {
        val ackRequest = AckRequestBody(uuid, id)
        return withContext(Dispatchers.IO) {
            val result = runCatching {
                api.postAck(url, ackRequest).also {
                    if (!it.isSuccessful) {
                        // Throws an IllegalStateException carrying the HTTP status message, which
                        // runCatching captures as the failure.
                        error(it.message())
                    }
                }
                // The success value is only ever true; failures carry the exception instead.
                true
            }.onFailure {
                // cancellation has to propagate instead of being reported as a failed ack
                if (it is CancellationException) throw it
            }
            result.exceptionOrNull()?.let { e ->
                metricaDelegate.reportError("PushAckGatewayImpl", "failed to mark push as received with id: $id", e)
            }
            result
        }
    }
}
