/*
 * Listener callbacks run synchronously inside requestCredentials and saveCredentials, before they
 * return, so callers must be ready for a result during the call itself.
 */
package com.yandex.passport.internal.social;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yandex.passport.internal.analytics.EventReporter2;

/**
 * Stand-in for the platform's saved-credentials service (Smart Lock): it holds no credentials,
 * so a read fails and a save always reports that nothing was saved.
 */
public class SmartLockDelegate {

    /** The screen that asked the service to read or save credentials. */
    public interface Listener {
        void onSmartLockReadError(String message);

        /**
         * Never called by this class.
         */
        void onSmartLockCredentialsRead(SmartLock.Credentials credentials);

        void onSmartLockSaveResult(boolean saved);
    }

    public final EventReporter2 eventReporter;
    public final Context context;
    /**
     * The activity last attached, or null; it changes only through attach and detach.
     */
    public FragmentActivity activity;

    public SmartLockDelegate(EventReporter2 eventReporter, Context context) {
        this.eventReporter = eventReporter;
        this.context = context;
    }

    public void attach(FragmentActivity activity) {
        this.activity = activity;
    }

    public void detach(FragmentActivity activity) {
        // Clearing only on a match means that detaching an old activity after a new one has
        // attached leaves the new one in place.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /** The service starts no screen of its own, so no result comes back for it. */
    public void handleActivityResult(Listener listener, int requestCode, int resultCode, Intent data) {
    }

    /** Asks for the login saved on the device; the stand-in holds none. */
    public void requestCredentials(FragmentActivity activity, Listener listener) {
        listener.onSmartLockReadError("no saved credentials");
    }

    public void saveCredentials(FragmentActivity activity, Listener listener, SmartLock.Credentials credentials) {
        // The credentials are not read; the listener gets false before this returns.
        listener.onSmartLockSaveResult(false);
    }

    /**
     * Does nothing, for any username.
     */
    public void deleteCredentials(String username) {
    }
}
