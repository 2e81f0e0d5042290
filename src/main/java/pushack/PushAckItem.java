/*
 * Each call builds one strategy. PushAckComponent builds, orders and awaits them.
 */
package pushack;

import app.cards.model.SortableNamedItem;

/**
 * One way of acknowledging a push: builds the strategy that acknowledges the push with this id.
 */
public interface PushAckItem {
    SortableNamedItem strategy(String ackId);
}
