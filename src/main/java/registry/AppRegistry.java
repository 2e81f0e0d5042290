/*
 * appComponent is volatile, so a graph written on one thread is seen by readers on other threads.
 */
package registry;

import graph.AppGraph;

/**
 * Holds the AppGraph that the application registers in initDependencies().
 */
public final class AppRegistry {
    public static volatile AppGraph appComponent;

    private AppRegistry() {
    }

    public static AppGraph get() {
        // Read once into a local, so the null check and the return see the same value.
        AppGraph graph = appComponent;
        if (graph == null) {
            throw new IllegalStateException("initDependencies() must run before the app graph is used");
        }
        return graph;
    }
}
