/*
 * Each constant keeps the backend's system name in systemName; of converts a card scheme by
 * position.
 */
package payment;

import bindings.PaymentCardScheme;

/**
 * Card payment systems under the names the backend gives them in a payment method's system field.
 */
public enum PaymentSystem {
    AmericanExpress("AmericanExpress"),
    DinersClub("DinersClubCarteBlanche"),
    DiscoverCard("DiscoverCard"),
    JCB("JCB"),
    HUMO("HUMO"),
    Maestro("Maestro"),
    MasterCard("MasterCard"),
    MIR("MIR"),
    UnionPay("UnionPay"),
    Uzcard("Uzcard"),
    VISA("VISA"),
    VISA_ELECTRON("VISA_ELECTRON"),
    UNKNOWN("");

    public final String systemName;

    PaymentSystem(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Indexes values() by the scheme's ordinal: ordinal 0 gives AmericanExpress and ordinal 12
     * gives UNKNOWN. Both enums must keep the same order, and an ordinal above 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PaymentSystem of(PaymentCardScheme scheme) {
        return values()[scheme.ordinal()];
    }
}
