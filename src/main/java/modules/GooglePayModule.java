package modules;

/**
 * The payment graph's Google Pay module: its factories build the Google Pay client holder and the
 * bind listener.
 */
public final class GooglePayModule {
}
