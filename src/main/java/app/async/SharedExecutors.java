/*
 * Holds one ExecutorDelegate.Custom sized to the processor count but never under 2, e.g. 2 on a
 * one-core device.
 */
package app.async;

/**
 * The one pool that every default DelegatingExecutorService shares.
 */
public final class SharedExecutors {
    public static final ExecutorDelegate DEFAULT = new ExecutorDelegate.Custom(Math.max(2, Runtime.getRuntime().availableProcessors()));
}
