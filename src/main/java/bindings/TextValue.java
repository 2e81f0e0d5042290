package bindings;

import values.BaseValue;

/**
 * String value that may be null.
 */
public final class TextValue extends BaseValue {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
