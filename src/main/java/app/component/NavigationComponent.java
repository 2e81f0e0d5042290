/*
 * Factory that builds a PushComponent from the app-wide AppComponent, reached through the
 * application context. The application object must implement AppComponent.Holder, or creation
 * fails.
 */
package app.component;

import android.content.Context;

import app.wiring.AppComponent;

import app.provider.ComponentCatalog;

import kotlin.jvm.internal.Intrinsics;

import push.PushComponent;

public final class NavigationComponent implements ComponentCatalog.ComponentFactory {
    @Override
    public final PushComponent create(Context context) {
        Context applicationContext;
        Intrinsics.checkNotNullParameter(context, "context");
        // Going through the application context lets any activity or service context work, as long
        // as its application is the holder.
        applicationContext = context.getApplicationContext();
        if (applicationContext instanceof AppComponent.Holder) {
            AppComponent.Holder holder = (AppComponent.Holder) applicationContext;
            return new PushComponent(holder.getAppComponent());
        } else {
            // The message names the class of the context passed in, not the class of the
            // application.
            throw new IllegalArgumentException((context.getClass() + " must implement AppComponent.Holder").toString());
        }
    }
}
