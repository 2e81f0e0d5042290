/*
 * Thin suspend wrapper over a Preferences DataStore. get takes the first emission of data, which
 * is the current stored snapshot, and returns null for a missing key.
 */
package com.yandex.passport.internal.storage.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * The account module's preferences data store: single values read and written under their keys.
 */
class DataStoreManagerImpl(private val dataStore: DataStore<Preferences>) {

    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /** Replaces the value under [key] by [transform] of the stored one, in one edit. */
    suspend fun <T> update(key: Preferences.Key<T>, transform: (T?) -> T) {
        // The read and the write happen inside one edit, and DataStore runs edits one at a time,
        // so no other edit lands between them.
        dataStore.edit { it[key] = transform(it[key]) }
    }
}
