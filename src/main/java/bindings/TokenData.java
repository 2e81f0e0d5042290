package bindings;

/**
 * The answer to a verification guess.
 */
public interface TokenData {
}
