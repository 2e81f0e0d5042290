package network;

/**
 * The payment network graph's token service (di/NetworkComponent hands it out).
 */
public interface TokenService {
}
