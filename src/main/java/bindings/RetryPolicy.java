/*
 * Passed to ApiCaller.execute. For example, NewSbpAction uses noRetry and NspkBackendApi uses
 * retryOnce.
 */
package bindings;

/**
 * Whether a failed backend call may be sent once more.
 */
public enum RetryPolicy {
    noRetry,
    retryOnce
}
