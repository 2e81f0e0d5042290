/*
 * Base holder of a single public string value; the nested StringValueImpl is a concrete subclass
 * that adds nothing.
 */
package app.bridge.models;

public abstract class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    public static final class StringValueImpl extends StringValue {
        public StringValueImpl(String value) {
            super(value);
        }
    }
}
