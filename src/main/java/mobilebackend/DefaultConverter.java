package mobilebackend;

/**
 * The body converter the mobile backend client is built with.
 */
public final class DefaultConverter {
}
