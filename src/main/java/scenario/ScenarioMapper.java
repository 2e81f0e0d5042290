/*
 * Maps a payment mode to a scenario number and back, so name(toScenario(m)) gives m's name for any
 * non-null mode.
 */
package scenario;

import payment2.PaymentMode;

/**
 * The analytics scenario of a card form: 0 for none, else the payment mode's ordinal plus one.
 */
public final class ScenarioMapper {

    public static int toScenario(PaymentMode mode) {
        return mode == null ? 0 : mode.ordinal() + 1;
    }

    /**
     * Null for scenario 0, which the events then leave out.
     */
    public static String name(int scenario) {
        // Scenario 1 gives the first mode's name; a number past the last mode throws from the
        // array index.
        return scenario == 0 ? null : PaymentMode.values()[scenario - 1].name();
    }
}
