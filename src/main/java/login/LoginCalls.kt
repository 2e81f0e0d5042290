/*
 * Lets a caller omit attributes, which default to null; both arguments are passed through
 * unchanged.
 */
package login

import app.api.MetricaReporter

internal fun MetricaReporter.reportEvent(name: String, attributes: Map<String, Any?>? = null) =
    reportEvent(name, attributes)
