package com.yandex.passport.internal.usecase

import com.yandex.passport.common.url.Url
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the image at [avatarSource], prepares it and uploads it as the avatar of [account].
 * Yields null when the content resolver cannot open the source.
 */
internal fun UpdateAvatarUseCase.avatarUploadBlock(
    avatarSource: Url,
    account: PassportAccount,
): suspend CoroutineScope.() -> Result<Url>? = {
    context.contentResolver.openInputStream(avatarSource.uri)?.use { stream ->
        val bytes = stream.readBytes()
        // The bytes are read fully into memory before prepareAvatar, so large images are held
        // whole.
        val request = updateAvatarRequest
        val environment = account.uid.environment
        val masterToken = account.masterToken
        val avatarBytes = prepareAvatar(bytes)
        // A failed upload stays a failed Result; only a successful response becomes the new avatar
        // Url.
        request.perform(UpdateAvatarRequest.Params(environment, masterToken.value, avatarBytes))
            .map { response -> response.avatarUrl }
    }
}
