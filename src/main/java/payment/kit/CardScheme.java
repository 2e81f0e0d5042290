/*
 * Enumerates the card schemes a card can carry, ending with Unknown.
 */
package payment.kit;

public enum CardScheme {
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
    Visa,
    VisaElectron,
    Unknown
}
