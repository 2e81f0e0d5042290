/*
 * Card flow mode, stored on the form and passed to its analytics.
 */
package payment2;

public enum PaymentMode {
    BindOnly,
    PayAndBind
}
