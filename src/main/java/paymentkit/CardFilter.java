/*
 * Four method switches fixed at construction as final booleans; the no-argument constructor
 * delegates with all four set to true, so nothing is filtered out.
 */
package paymentkit;

/**
 * Which payment methods the payment sheet offers; the no-argument filter offers all of them.
 */
public final class CardFilter {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean fourth;

    public CardFilter() {
        this(true, true, true, true);
    }

    public CardFilter(boolean first, boolean second, boolean third, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
