// Stands for the Kotlin stdlib's failed requireNotNull: throws IllegalArgumentException with the message.
package b4;

public final class Logger {
    private Logger() {
    }

    public static void log(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
