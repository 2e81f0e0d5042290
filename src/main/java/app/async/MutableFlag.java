/*
 * Mutable boolean box whose value starts false and can be reassigned.
 */
package app.async;

public final class MutableFlag {
    public boolean value;
}
