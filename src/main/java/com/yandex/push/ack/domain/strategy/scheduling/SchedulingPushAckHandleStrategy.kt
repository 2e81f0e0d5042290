/*
 * Acknowledges a push by enqueueing background work rather than calling the server directly.
 * awaitResult passes the push id and URL to the WorkEnqueuer under PushAckWorker's data keys, then
 * reports success as soon as the work is queued.
 */
package com.yandex.push.ack.domain.strategy.scheduling

import app.cards.model.SortableNamedItem
import app.work.WorkEnqueuer

/**
 * Acknowledges a push through PushAckWorker; ranks after the instant strategy.
 */
class SchedulingPushAckHandleStrategy(
    private val ackId: String,
    private val url: String,
    private val workEnqueuer: WorkEnqueuer,
) : SortableNamedItem {

    override fun getName(): String = "SchedulingPushAckHandleStrategy"

    override fun getTitle(): String = ackId

    override fun getRank(): Int = 1

    override suspend fun awaitResult(): Result<Boolean> {
        workEnqueuer.enqueue(
            PushAckWorker.config,
            mapOf(PushAckWorker.DATA_KEY_PUSH_ID to ackId, PushAckWorker.DATA_KEY_URL to url),
        )
        // true only means the work was queued; whether the acknowledgement reaches the server is
        // not reflected here.
        return Result.success(true)
    }

    /**
     * Lower ranks sort first. Against a strategy of rank 0 this returns 1, so this one comes after
     * it.
     */
    override fun compareTo(other: SortableNamedItem): Int = getRank() - other.rank
}
