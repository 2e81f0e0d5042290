/*
 * A mutable public counter that callers read and change directly; nothing synchronizes it.
 */
package expressions;

/**
 * A counter of evaluation steps, starting from the given value.
 */
public final class SequenceCounter {
    public int value;

    public SequenceCounter(int value) {
        this.value = value;
    }
}
