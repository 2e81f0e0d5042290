/*
 * Reads a flag's value; FlagKey.getValue passes true and getValueUnchecked passes false.
 */
package app.flags;

public interface FlagReader {
    <T> T readFlag(FlagKey<T> flagKey, boolean z);
}
