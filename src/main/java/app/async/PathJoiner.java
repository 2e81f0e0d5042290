/*
 * Contract for turning a list of path parts into a single path string.
 */
package app.async;

import java.util.ArrayList;

public interface PathJoiner {
    String join(ArrayList<String> paths);
}
