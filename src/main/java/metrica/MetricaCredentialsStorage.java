/*
 * Keeps the client id in the preference store opened under "metrica_creds", at key "KEY_UUID".
 */
package metrica;

import prefs.PreferenceStore;

import storage.PreferenceProvider;

/**
 * The analytics uuid of this install, kept once the SDK has handed it out.
 */
public final class MetricaCredentialsStorage {
    public final Storage storage;

    public MetricaCredentialsStorage(PreferenceProvider preferenceProvider) {
        this.storage = new Storage(PreferenceProvider.open(preferenceProvider, "metrica_creds"));
    }

    public static final class Storage {
        public final PreferenceStore store;

        Storage(PreferenceStore store) {
            this.store = store;
        }

        public final String getClientId() {
            // Returns null until setClientId has stored a value.
            return store.getString("KEY_UUID", null);
        }

        public final void setClientId(String uuid) {
            // Overwrites any earlier value; MetricaCredentialsListener calls this with a non-null
            // uuid.
            store.putString("KEY_UUID", uuid);
        }
    }
}
