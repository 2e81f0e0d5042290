package app.async;

/**
 * What a RequestMapper answers with.
 */
public interface Response {
}
