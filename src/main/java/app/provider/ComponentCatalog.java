/*
 * Interface exposing a service registry and a settings sink, with a nested factory that builds a
 * push component from a Context.
 */
package app.provider;

import android.content.Context;

import app.placeholder.TextSink;

import push.PushComponent;

import services.ServiceRegistry;

public interface ComponentCatalog {

    public interface ComponentFactory {
        PushComponent create(Context context);
    }

    ServiceRegistry getServices();

    TextSink getSettings();
}
