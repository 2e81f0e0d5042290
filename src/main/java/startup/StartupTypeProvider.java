/*
 * A single-method interface returning the start type as a string.
 */
package startup;

/**
 * Tells how the app started: "cold", "warm" or "hot".
 */
public interface StartupTypeProvider {
    String startupType();
}
