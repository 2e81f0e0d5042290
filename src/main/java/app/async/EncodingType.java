/*
 * Contract for an encoding choice identified by an int id.
 */
package app.async;

public interface EncodingType {
    int getId();
}
