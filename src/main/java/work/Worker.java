package work;

import pushack.PushAckItem;

/**
 * A push acknowledgement way that the application makes for the app graph.
 */
public interface Worker extends PushAckItem {
}
