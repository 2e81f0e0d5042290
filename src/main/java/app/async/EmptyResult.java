package app.async;

/**
 * A result that carries no value, only its kind.
 */
public interface EmptyResult {
}
