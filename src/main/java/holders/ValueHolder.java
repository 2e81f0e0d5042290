/*
 * Holds one public, non-final field, so any owner can swap the shared value in place.
 */
package holders;

/**
 * A box around one value that several owners share and may replace.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
