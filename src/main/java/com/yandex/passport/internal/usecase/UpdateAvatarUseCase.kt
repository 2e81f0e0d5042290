/*
 * Looks up the account, runs the upload block for the avatar URL inside a coroutine scope, and
 * syncs the account only when the upload succeeded. prepareAvatar is the image step: it decodes,
 * downsizes and re-encodes on the default dispatcher rather than the IO one.
 */
package com.yandex.passport.internal.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest
import domain.UseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

/**
 * Uploads the image at a content url as the avatar of an account, scaled down to at most
 * [MAX_SIDE] pixels on its longer side, then syncs the account so that the new avatar shows.
 */
internal class UpdateAvatarUseCase(
    @JvmField val context: Context,
    private val coroutineDispatchers: DispatcherProvider,
    @JvmField val updateAvatarRequest: UpdateAvatarRequest,
    private val accountsRetriever: AccountsRetriever,
    private val accountSynchronizer: AccountSynchronizer,
) : UseCase<UpdateAvatarUseCase.Params, Url>(coroutineDispatchers.ioDispatcher) {

    data class Params(val uid: Uid, val avatarUrl: Url)

    override suspend fun run(params: Params): Any? {
        val account = accountsRetriever.retrieve().getAccountByUid(params.uid)
            ?: throw AccountNotFoundException(params.uid)
        /**
         * A null from the upload block becomes a FileNotFoundException that names the URL.
         */
        val result = coroutineScope { avatarUploadBlock(params.avatarUrl, account).invoke(this) }
            ?: throw FileNotFoundException(params.avatarUrl.value)
        /**
         * A failed upload is returned as it is, without syncing.
         */
        if (result.isSuccess) {
            accountSynchronizer.synchronize(account.androidAccount, true)
        }
        return result
    }

    suspend fun prepareAvatar(bytes: ByteArray): ByteArray = withContext(coroutineDispatchers.defaultDispatcher) {
        val original = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Example: a 4000 by 3000 image gives a scale of 0.256 and becomes 1024 by 768; an 800 by
        // 600 image gives 1.28 and keeps its size.
        val scale = MAX_SIDE.toFloat() / maxOf(original.width, original.height)
        val resized = if (scale < 1f) {
            Bitmap.createScaledBitmap(original, (original.width * scale).toInt(), (original.height * scale).toInt(), true)
        } else {
            original
        }
        ByteArrayOutputStream().use { stream ->
            resized.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            // Both bitmaps are recycled once the bytes are in the stream; the array returned does
            // not depend on them.
            resized.recycle()
            original.recycle()
            stream.toByteArray()
        }
    }

    private companion object {
        const val MAX_SIDE = 1024
    }
}
