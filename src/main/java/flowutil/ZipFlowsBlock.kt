/*
 * Works as a suspend function type: collecting it zips two flows, pairs their items by position,
 * and emits each result of the transform.
 */
package flowutil

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.zip

/**
 * The body of a flow that zips two flows through a transform and emits each result.
 */
class ZipFlowsBlock(
    private val flow: Flow<Any?>,
    private val other: Flow<Any?>,
    private val transform: Function3<Any?, Any?, Continuation<Any?>, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // At runtime, a two-argument suspend lambda is a Function3 whose last parameter is the
        // continuation, so the cast holds. zip stops with the shorter flow, so flows of 3 and 5
        // items give 3 results.
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(flow.zip(other, transform as suspend (Any?, Any?) -> Any?))
    }
}
