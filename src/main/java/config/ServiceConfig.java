package config;

/**
 * The payment graph's service configuration.
 */
public final class ServiceConfig {
}
