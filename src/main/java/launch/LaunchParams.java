/*
 * Carries one final value, set once; the constructor stores whatever it gets, null included.
 */
package launch;

/**
 * What a host hands the app at start: the client id whose splash component is built. Null when the
 * app starts on its own.
 */
public final class LaunchParams {
    public final String clientId;

    public LaunchParams(String clientId) {
        this.clientId = clientId;
    }
}
