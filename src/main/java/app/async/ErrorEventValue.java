/*
 * EventValue of kind 4 carrying a single boolean value.
 */
package app.async;

public final class ErrorEventValue extends EventValue {
    public final boolean value;

    public ErrorEventValue(boolean value) {
        super(4);
        this.value = value;
    }
}
