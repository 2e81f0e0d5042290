package app.async;

/**
 * A unit of async work handed to a CallbackAdapter as its target.
 */
public interface Operation {
}
