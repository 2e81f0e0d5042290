/*
 * Factory.create builds the component from the Application; sessionProvider yields a javax.inject
 * Provider whose get() returns the store.
 */
package session;

import android.app.Application;

import app.api.SessionStore;

import javax.inject.Provider;

/**
 * The web session of the app process: hands out the store of the current session.
 */
public interface SessionComponent {

    interface Factory {
        SessionComponent create(Application application);
    }

    Provider<SessionStore> sessionProvider();
}
