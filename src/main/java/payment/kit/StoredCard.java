/*
 * Wraps a bound card's id string and rejects null at construction, so id is never null.
 */
package payment.kit;

/**
 * A card bound to the user's account, known by its binding id.
 */
public final class StoredCard {
    public final String id;

    public StoredCard(String id) {
        if (id == null) {
            throw new NullPointerException("id");
        }
        this.id = id;
    }
}
