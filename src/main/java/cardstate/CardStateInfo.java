/*
 * A namespace class with a private constructor that only holds the enum of card form states.
 */
package cardstate;

/**
 * The states of the card entry form.
 */
public final class CardStateInfo {
    private CardStateInfo() {
    }

    /**
     * The number is entered first; once it is valid the form opens the expiration date and CVN.
     */
    public enum CardStateType {
        CARD_NUMBER,
        CARD_NUMBER_VALID,
        CARD_DETAILS,
        CARD_DETAILS_VALID
    }
}
