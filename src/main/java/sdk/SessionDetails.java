/*
 * An immutable pair of strings set once at construction; nothing here checks either value.
 */
package sdk;

/**
 * Who a payment sheet pays for: the merchant's service token and the payer's uid.
 */
public final class SessionDetails {
    public final String serviceToken;
    public final String uid;

    public SessionDetails(String serviceToken, String uid) {
        this.serviceToken = serviceToken;
        this.uid = uid;
    }
}
