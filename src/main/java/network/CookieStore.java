package network;

/**
 * The payment network graph's cookie store (di/NetworkComponent hands it out).
 */
public interface CookieStore {
}
