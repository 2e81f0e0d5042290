/*
 * Records rejected master tokens in a persisted string set and answers whether a token is in it.
 * Both calls run the data store inside runBlocking, so each one holds the calling thread until the
 * store answers.
 */
package com.yandex.passport.internal.network.backend

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl
import kotlinx.coroutines.runBlocking

/**
 * Remembers the master tokens that the backend has rejected: such a token is dead and stays so.
 */
interface MasterTokenTombstoneManager {
    fun bury(masterToken: MasterToken)

    fun isBuried(masterToken: MasterToken): Boolean
}

/** Keeps the buried tokens in the data store, one set per client. */
class MasterTokenTombstoneManagerImpl(
    private val dataStoreManager: DataStoreManagerImpl,
    clientCredentials: ClientCredentials,
) : MasterTokenTombstoneManager {
    /**
     * The client key is part of the preference name, so each client keeps its own set. For
     * example, key "abc" uses master_token_tombstones_abc.
     */
    private val key = stringSetPreferencesKey("master_token_tombstones_${clientCredentials.key}")

    override fun bury(masterToken: MasterToken) {
        // A token with no value is never stored, and isBuried reports it as not buried.
        val value = masterToken.value ?: return
        // Starts from an empty set when nothing is stored yet. Burying the same value twice still
        // leaves one entry, because the value is a set.
        runBlocking { dataStoreManager.update(key) { (it ?: emptySet()) + value } }
    }

    override fun isBuried(masterToken: MasterToken): Boolean {
        val value = masterToken.value ?: return false
        // A missing set gives null, and == true turns that into false.
        return runBlocking { dataStoreManager.get(key) }?.contains(value) == true
    }
}
