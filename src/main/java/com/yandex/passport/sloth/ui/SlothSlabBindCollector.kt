/*
 * Coroutine body that collects the slab bind flow with a SlabBindFlowCollector for the slab,
 * suspending until the flow completes.
 */
package com.yandex.passport.sloth.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class SlothSlabBindCollector(
    private val flow: Flow<SlabBind>,
    private val slab: SlothSlab,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = flow.collect(SlabBindFlowCollector(slab))
}
