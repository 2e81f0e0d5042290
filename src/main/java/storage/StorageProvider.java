/*
 * Keeps one PreferenceProvider, final and set at construction; stores are opened through it by
 * name.
 */
package storage;

/**
 * The app's preference stores, opened by name through the app's client.
 */
public final class StorageProvider {
    public final PreferenceProvider preferences;

    public StorageProvider(PreferenceProvider preferences) {
        this.preferences = preferences;
    }
}
