/*
 * An EventValue with no fields, passing 5 to its base.
 */
package app.async;

public final class PendingState extends EventValue {
    public PendingState() {
        super(5);
    }
}
