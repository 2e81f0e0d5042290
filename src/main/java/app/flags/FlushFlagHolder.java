/*
 * Holds the single boolean flag key that switches flushing on and off, defaulting to false through
 * BooleanFlag.
 */
package app.flags;

public final class FlushFlagHolder {
    public static final BooleanFlag flushEnabledFlag = new BooleanFlag("xflags.flush.enabled");
}
