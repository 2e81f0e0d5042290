package modules;

/**
 * The payment graph's network module; its bindings take everything from their providers.
 */
public final class NetworkModule {
}
