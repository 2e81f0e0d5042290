/*
 * Holds the two ids as given strings, with no check that either one is present.
 */
package bindings;

/**
 * A finished binding: the binding id and the id of the bound card.
 */
public final class BindResponse {
    public final String bindId;
    public final String cardId;

    public BindResponse(String bindId, String cardId) {
        this.bindId = bindId;
        this.cardId = cardId;
    }
}
