/*
 * Bridge tree node: a dotted full name, null at the root, plus ordered children.
 */
package app.jsbridge;

import java.util.LinkedHashMap;

public interface ScopeNode {
    String getFullName();

    LinkedHashMap getChildren();
}
