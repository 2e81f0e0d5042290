/*
 * Holds one mutable FlagLoader reference, which stays null until some caller assigns it.
 */
package app.pulse;

/**
 * Holds the report being built, while one is.
 */
public final class FlagStorage {
    public FlagLoader flagLoader;
}
