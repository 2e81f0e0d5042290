/*
 * EventValue of kind 1 carrying a long number and a boolean flag.
 */
package app.async;

public final class LongEventValue extends EventValue {
    public final boolean flag;
    public final long number;

    public LongEventValue(long number, boolean flag) {
        super(1);
        this.number = number;
        this.flag = flag;
    }
}
