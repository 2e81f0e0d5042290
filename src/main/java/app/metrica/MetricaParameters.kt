package app.metrica

/**
 * The startup identifiers of the analytics SDK; a key it did not answer is null.
 */
data class MetricaParameters(val uuid: String?, val deviceId: String?)
