/*
 * Stateless, so one instance can serve every request; getId always returns the same number.
 */
package app.async;

/**
 * The encoding a request gets when it names none: its params go as a JSON object (id 0).
 */
public final class DefaultEncoding implements EncodingType {
    @Override
    public final int getId() {
        return 0;
    }
}
