package config;

/**
 * Marks the application as one that hands the account module its client credentials; the
 * credentials themselves stay in BaseApplication, encrypted.
 */
public final class PassportCredentialsFactory {
}
