/*
 * Helpers that give each test a preferences DataStore over a file of its own, plus fixed client
 * credentials for the tombstone manager built on such a store. Because no two stores share a
 * backing file, what one test writes never shows up in another.
 */
package com.yandex.passport.internal.storage.datastore;

import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** Data stores of the tests, each over a file of its own. */
public final class TestDataStores {
    public static final ClientCredentials CLIENT = new ClientCredentials() {
        @Override
        public String getKey() {
            return "test-client";
        }

        @Override
        public String getSecret() {
            return "test-secret";
        }
    };

    private TestDataStores() {
    }

    /** A fresh file for a preferences data store (not yet created). */
    public static File newFile() {
        // createTempFile reserves a unique name, and the file is deleted at once so the data store
        // finds no file and creates it itself.
        try {
            File file = File.createTempFile("passport", ".preferences_pb");
            file.delete();
            // deleteOnExit removes whatever the store wrote once the JVM exits.
            file.deleteOnExit();
            return file;
        } catch (IOException e) {
            // The checked IOException is wrapped, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static DataStoreManagerImpl manager(File file, CoroutineScope scope) {
        // Builds a store with no corruption handler and no migrations, running in the given scope
        // and taking its file lazily from the producer. DataStore rejects two active stores on one
        // file in the same process, so each manager needs its own file.
        return new DataStoreManagerImpl(PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope, () -> file));
    }

    /** A tombstone manager over a data store of its own. */
    public static MasterTokenTombstoneManagerImpl tombstones() {
        // Each call creates a new file and a new IO-dispatcher scope, so tombstones written
        // through one manager are never seen by another.
        return new MasterTokenTombstoneManagerImpl(manager(newFile(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())), CLIENT);
    }
}
