/*
 * Input value that wraps a single string, which may be null.
 */
package bindings;

import input.Value;

public final class TextValue extends Value {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
