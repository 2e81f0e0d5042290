/*
 * Single-method contract; the answer comes back as an Outcome of String rather than a bare String.
 */
package app.async;

/**
 * Turns an event value into its text form.
 */
public interface ValueQuery {
    Outcome<String> query(EventValue value);
}
