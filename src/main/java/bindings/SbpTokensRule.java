/*
 * A decorator holding one flag, which PaymentMethodsBuilder can collect as one of its rules.
 */
package bindings;

/**
 * The rule that shows or hides the SBP tokens among the payment methods.
 */
public final class SbpTokensRule implements PaymentMethodsDecorator {
    public final boolean showSbpTokens;

    public SbpTokensRule(boolean showSbpTokens) {
        this.showSbpTokens = showSbpTokens;
    }
}
