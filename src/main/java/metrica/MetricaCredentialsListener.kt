/*
 * On each identifiers delivery it stores a non-null uuid as the client id; a null uuid leaves the
 * stored value as it was.
 */
package metrica

import app.metrica.MetricaParameters
import app.metrica.MetricaWrapper

/**
 * Keeps the uuid that the analytics SDK hands out, for the requests that send it.
 */
class MetricaCredentialsListener(
    private val metricaCredentialsStorage: MetricaCredentialsStorage,
) : MetricaWrapper.IdentifiersListener {

    override fun onIdentifiers(parameters: MetricaParameters) {
        parameters.uuid?.let { metricaCredentialsStorage.storage.setClientId(it) }
    }
}
