/*
 * Contract for any object that reports its name as a string.
 */
package app.async;

public interface Named {
    String getName();
}
