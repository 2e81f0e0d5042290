/*
 * Card payment systems ending in UNKNOWN. Reordering or inserting constants shifts the ordinals of
 * the ones after them.
 */
package bindings;

/**
 * Card payment systems as the backend names them; the order is the one toCardScheme maps by.
 */
public enum PaymentCardScheme {
    AmericanExpress,
    DinersClub,
    DiscoverCard,
    JCB,
    HUMO,
    Maestro,
    MasterCard,
    MIR,
    UnionPay,
    Uzcard,
    VISA,
    VISA_ELECTRON,
    UNKNOWN
}
