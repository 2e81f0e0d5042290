/*
 * Connects the experiments request, parser and storage: one fetch call sends the request and, on
 * success, parses the result and saves it.
 */
package com.yandex.passport.internal.flags.experiments

import com.yandex.passport.common.analytics.IdentifiersProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest
import com.yandex.passport.internal.report.reporters.ErrorReporter

/**
 * Fetches this device's experiments from the backend and stores the passport experiment values.
 * A failed fetch is reported and leaves the stored values as they are.
 */
class ExperimentsFetcher(
    private val experimentsRequest: ExperimentsRequest,
    private val experimentsHolder: ExperimentsStorage,
    private val parser: ExperimentsParser,
    private val reporter: ErrorReporter,
    private val identifiersProvider: IdentifiersProvider,
) {

    suspend fun fetch(environment: Environment) {
        // Identifies the device to the backend by the device id from IdentifiersProvider.
        experimentsRequest.execute(ExperimentsRequest.Params(environment, identifiersProvider.identifiers.deviceId))
            .onSuccess { response ->
                val flags = response.result.experiments.flatMap { it.passport.flags }
                // Flattens the passport flags of every returned experiment into one list in
                // response order, and passes the response status on as the config's source.
                experimentsHolder.save(parser.parse(flags, response.result.status))
            }
            .onFailure { reporter.reportError(it) }
    }
}
