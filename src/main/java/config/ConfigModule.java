package config;

/**
 * The payment graph's config module: its bindings take everything from their providers.
 */
public final class ConfigModule {
}
