/*
 * Kotlin helpers used around calls: ifNotCancellation sorts a caught Throwable so that coroutine
 * cancellation keeps propagating, and reportEvent lets a caller pass just a name, with the
 * attributes then being null.
 */
package account

import app.api.MetricaReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * A cancellation goes on up; any other failure is handed to the block.
 */
internal inline fun <T> ifNotCancellation(t: Throwable, block: (Throwable) -> T): T =
    if (t is CancellationException) throw t else block(t)

internal fun MetricaReporter.reportEvent(name: String, attributes: Map<String, Any?>? = null) =
    reportEvent(name, attributes)

internal fun MetricaReporter.reportError(tag: String?, message: String, throwable: Throwable?) =
    reportError(tag, message, throwable)
