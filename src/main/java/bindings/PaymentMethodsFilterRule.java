/*
 * Holds five flags for the methods filter, all set once in the constructor.
 */
package bindings;

/**
 * The methods filter's four values with whether SBP tokens are enabled, in the order the filter
 * rule is given them.
 */
public final class PaymentMethodsFilterRule {
    public final boolean first;
    public final boolean second;
    public final boolean third;
    public final boolean sbpTokensEnabled;
    public final boolean fourth;

    /**
     * The argument order matters: sbpTokensEnabled is the fourth argument and fourth is the fifth.
     * Passing flags in name order would swap those two.
     */
    public PaymentMethodsFilterRule(boolean first, boolean second, boolean third, boolean sbpTokensEnabled, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.sbpTokensEnabled = sbpTokensEnabled;
        this.fourth = fourth;
    }
}
