/*
 * Exposes a push acknowledgement as a sortable named item whose awaitResult marks ackId as
 * received through a gateway built from the constructor's url, uuid, network and metrics
 * arguments.
 */
package instant

import push.ack.PushAckGatewayImpl
import app.api.MetricaReporter
import network.NetworkComponent
import app.cards.model.SortableNamedItem

class InstantPushAckHandleStrategy(
    private val ackId: String,
    url: String,
    uuid: String,
    networkComponent: NetworkComponent,
    metricaDelegate: MetricaReporter,
) : SortableNamedItem {
    private val priority = 0
    private val name = "InstantPushAckHandleStrategy"

    override fun getName(): String {
        return name
    }

    override fun getTitle(): String =
        ackId

    override fun getRank(): Int =
        priority

    /**
     * Built once at construction, so every awaitResult call goes through this one gateway.
     */
    private val sender = PushAckGatewayImpl(
        url,
        uuid,
        networkComponent,
        metricaDelegate,
    )

    override suspend fun awaitResult(): Result<Boolean> {
        return sender.markReceived(ackId)
    }

    override fun compareTo(other: SortableNamedItem): Int {
        // With its own rank fixed at 0, against rank 3 this returns -3, ordering this item first.
        return priority - other.rank
    }
}
