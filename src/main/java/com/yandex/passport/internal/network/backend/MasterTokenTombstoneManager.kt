package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.account.MasterToken

/**
 * Remembers the master tokens that the backend has rejected: such a token is dead and stays so.
 */
interface MasterTokenTombstoneManager {
    fun bury(masterToken: MasterToken)

    fun isBuried(masterToken: MasterToken): Boolean
}

class MasterTokenTombstoneManagerImpl : MasterTokenTombstoneManager {
    private val buried = mutableSetOf<String>()

    @Synchronized
    override fun bury(masterToken: MasterToken) {
        masterToken.value?.let { buried.add(it) }
    }

    @Synchronized
    override fun isBuried(masterToken: MasterToken): Boolean = masterToken.value in buried
}
