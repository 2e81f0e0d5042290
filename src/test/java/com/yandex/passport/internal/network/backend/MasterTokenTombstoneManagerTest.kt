/*
 * Checks that MasterTokenTombstoneManager keeps buried master tokens in a data store file. The
 * manager helper builds it through TombstoneAndSsoDisablerFactory over a ProvidingFactory. Its
 * data store scope lives on the given job, so cancelling that job ends one run, and a new manager
 * over the same file starts the next. A second test shares one data store between two client
 * credentials to show tombstones are kept per client.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.common.ClientCredentials
import com.yandex.passport.internal.core.announcing.ProvidingFactory
import com.yandex.passport.internal.storage.datastore.TestDataStores
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Buried master tokens are kept in the data store, built the way the graph builds the manager. */
class MasterTokenTombstoneManagerTest {
    /**
     * One file per test instance. Both managers in the first test open it, which is how the data
     * outlives the restart.
     */
    private val file: File = TestDataStores.newFile()

    private fun manager(job: Job, client: ClientCredentials = TestDataStores.CLIENT): MasterTokenTombstoneManager {
        // The scope runs on IO plus the caller's job, so cancelling that job stops this data
        // store's work.
        val dataStoreManager = ProvidingFactory({ TestDataStores.manager(file, CoroutineScope(Dispatchers.IO + job)) }, 1)
        return TombstoneAndSsoDisablerFactory(dataStoreManager, { client }, 0).get() as MasterTokenTombstoneManager
    }

    @Test
    fun buriedTokenIsRefusedAfterARestartFromTheSameDataStore() {
        val firstRun = SupervisorJob()
        val first = manager(firstRun)
        first.bury(MasterToken("dead-token"))
        assertTrue(first.isBuried(MasterToken("dead-token")))
        // Cancels the first run's scope and waits for it to finish before a second manager opens
        // the same file.
        runBlocking { firstRun.cancelAndJoin() }

        val second = manager(SupervisorJob())

        assertTrue(second.isBuried(MasterToken("dead-token")))
        // A token never buried reads as not buried.
        assertFalse(second.isBuried(MasterToken("live-token")))
    }

    @Test
    fun tombstonesOfOneClientAreNotAnothers() {
        val job = SupervisorJob()
        val other = object : ClientCredentials {
            override fun getKey() = "other-client"
            override fun getSecret() = "other-secret"
        }
        // Both managers share one data store, so any difference below comes from the client
        // credentials alone.
        val dataStoreManager = TestDataStores.manager(file, CoroutineScope(Dispatchers.IO + job))
        val mine = MasterTokenTombstoneManagerImpl(dataStoreManager, TestDataStores.CLIENT)
        val theirs = MasterTokenTombstoneManagerImpl(dataStoreManager, other)

        mine.bury(MasterToken("dead-token"))

        assertTrue(mine.isBuried(MasterToken("dead-token")))
        // The other client's manager does not see a token buried under TestDataStores.CLIENT.
        assertFalse(theirs.isBuried(MasterToken("dead-token")))
    }
}
