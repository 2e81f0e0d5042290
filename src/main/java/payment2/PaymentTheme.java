/*
 * Supplies a style resource id for payment screens.
 */
package payment2;

public interface PaymentTheme {
    int getStyleRes();
}
