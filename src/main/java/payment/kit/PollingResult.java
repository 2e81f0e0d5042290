/*
 * Two constants, so a polled payment is either finished or still waiting.
 */
package payment.kit;

/**
 * Where a polled payment stands: paid, or still being processed.
 */
public enum PollingResult {
    SUCCESS,
    WAIT_FOR_PROCESSING
}
