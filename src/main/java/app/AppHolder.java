/*
 * Static access points with no instances: get returns the graph from AppRegistry, and services
 * returns PrideTia.requirePlatform, both looked up on each call rather than cached here.
 */
package app;

import app.di.AppComponent;
import app.pridetia.PrideTia;

import graph.AppGraph;

import registry.AppRegistry;

/**
 * Where activities outside the app graph find it: the graph the application registered and the
 * platform's services.
 */
public final class AppHolder {

    private AppHolder() {
    }

    public static AppGraph get() {
        return AppRegistry.get();
    }

    public static AppComponent services() {
        return PrideTia.requirePlatform();
    }
}
