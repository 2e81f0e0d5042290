/*
 * Contract for an object that reports an enabled flag and a text label.
 */
package app.bridge.models;

public interface StatusSource {
    boolean isEnabled();

    String getLabel();
}
