/*
 * Every string that reaches onValue starts ack in the given scope without waiting. The caller
 * never blocks, and the Boolean result is dropped.
 */
package pushack

import app.cards.model.StringCallback
import kotlinx.coroutines.CoroutineScope
import routes.RoutesComponent
import kotlinx.coroutines.launch

/**
 * Acknowledges received pushes: the strategies of one push run by rank until one succeeds.
 */
class PushAckComponent(
    private val scope: CoroutineScope,
    private val items: List<PushAckItem>,
) : StringCallback, RoutesComponent<StringCallback> {

    override fun routes(): StringCallback = this

    fun interface Factory {
        fun create(items: List<PushAckItem>): PushAckComponent
    }

    override fun onValue(value: String) {
        scope.launch { ack(value) }
    }

    /**
     * All strategies are built first, then sorted by SortableNamedItem's order. any then awaits
     * them one by one, stops at the first true, and counts a failed result as false. An empty item
     * list gives false.
     */
    suspend fun ack(ackId: String): Boolean =
        items.map { it.strategy(ackId) }.sorted().any { it.awaitResult().getOrDefault(false) }
}
