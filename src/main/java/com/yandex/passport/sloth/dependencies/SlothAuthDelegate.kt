/*
 * A suspending contract that reports the signed-in account's info, or the failure, through the
 * returned Result rather than through the call itself.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.AccountInfoProvider
import com.yandex.passport.sloth.data.SlothCookie

/**
 * Logs the user in with the cookies a finished web flow left.
 * (Kotlin copy of SlothAuthDelegate.java, whose form a suspending implementation can't override.)
 */
interface SlothAuthDelegate {
    suspend fun authorizeByCookie(cookie: SlothCookie, returnUrl: String): Result<AccountInfoProvider>
}
