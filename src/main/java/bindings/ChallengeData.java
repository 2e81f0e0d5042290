/*
 * An immutable holder: kind tells which ChallengeType the bank set, and the five strings are kept
 * exactly as given.
 */
package bindings;

/**
 * A challenge that a payment's bank sets before it goes through, as the payment flow reports it.
 */
public final class ChallengeData {
    public final ChallengeType kind;
    public final String title;
    public final String description;
    public final String action;
    public final String name;
    public final String url;

    public ChallengeData(ChallengeType kind, String title, String description, String action, String name, String url) {
        this.kind = kind;
        this.title = title;
        this.description = description;
        this.action = action;
        this.name = name;
        this.url = url;
    }
}
