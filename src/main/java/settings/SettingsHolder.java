/*
 * An immutable holder of three strings fixed at construction; nothing here validates them, so any
 * value passes through to readers.
 */
package settings;

/**
 * The payment module's public settings: the payer's OAuth token and email, and the merchant id.
 */
public final class SettingsHolder {
    public final String oauthToken;
    public final String email;
    public final String merchantId;

    public SettingsHolder(String oauthToken, String email, String merchantId) {
        this.oauthToken = oauthToken;
        this.email = email;
        this.merchantId = merchantId;
    }
}
