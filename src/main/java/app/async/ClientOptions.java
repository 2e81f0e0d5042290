/*
 * Has no fields and only an empty constructor, so every instance is interchangeable.
 */
package app.async;

/** Per-client options of a NetworkClient; the SBP bank list asks for none. */
public final class ClientOptions {
    public ClientOptions() {
    }
}
