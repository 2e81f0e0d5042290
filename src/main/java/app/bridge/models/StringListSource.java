/*
 * Contract for an object that supplies a list of strings through getItems.
 */
package app.bridge.models;

import java.util.List;

public interface StringListSource {
    List<String> getItems();
}
