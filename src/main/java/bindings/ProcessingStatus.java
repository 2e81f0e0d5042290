/*
 * Two processing states. The constants keep lowercase names.
 */
package bindings;

/**
 * A payment's processing status as the payment backend reports it.
 */
public enum ProcessingStatus {
    success,
    wait_for_processing
}
