/*
 * Holds one ProcessingStatus. Nothing else from the poll reply is kept.
 */
package bindings;

/**
 * The last answer of a payment status poll.
 */
public final class PollingResponse {
    public final ProcessingStatus status;

    public PollingResponse(ProcessingStatus status) {
        this.status = status;
    }
}
