@file:JvmName("BackendCalls")

package com.yandex.passport.internal.interaction

import com.yandex.passport.internal.helper.ZentavioLoginHelper
import com.yandex.passport.internal.network.backend.BackendRequest
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioResult
import kotlinx.coroutines.runBlocking

/** Runs a backend request on the calling (background) thread: its value, or its failure thrown. */
fun <P, F> BackendRequest<P, *, *, F>.executeBlocking(params: P): F = runBlocking { execute(params) }.getOrThrow()

/** Signs in with the one-time code typed in place of the track's password: the account made, or the failure thrown. */
internal fun ZentavioLoginHelper.authorizeByTotpBlocking(track: AuthTrack, otp: String): ZentavioResult =
    runBlocking { authorizeByPassword(track.withPassword(otp), null) }.getOrThrow()
