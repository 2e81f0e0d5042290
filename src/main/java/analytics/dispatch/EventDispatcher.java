package analytics.dispatch;

/**
 * Hands finished analytics events on to the current reporter.
 */
public final class EventDispatcher {
}
