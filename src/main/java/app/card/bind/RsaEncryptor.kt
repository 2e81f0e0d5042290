/*
 * Encrypts a string with an RSA public key read from a raw resource and returns the result through
 * a promise. bind runs the companion's encrypt, which loads the key, picks a cipher spec by input
 * length, encrypts, and returns Base64 ciphertext with the spec's hash name. Any thrown error
 * becomes a rejection.
 */
package app.card.bind

import android.content.res.Resources
import android.util.Base64
import app.async.Async
import app.async.ExceptionEvent
import app.async.PendingRequest
import bindings.BindingApi
import bindings.HashSpec
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import ixvolia.EnvironmentConfig

internal class RsaEncryptor(
    config: EnvironmentConfig,
    internal val resources: Resources
) : BindingApi {

    /**
     * Resource id of the key, whose bytes must be an X.509 SubjectPublicKeyInfo encoding, since
     * encrypt parses them with X509EncodedKeySpec.
     */
    private val keyId = config.bindingsKeyRes

    override fun bind(data: String): PendingRequest = Async.promise<HashSpec> { resolve, reject ->
        try {
            resolve(encrypt(this@RsaEncryptor, data.toByteArray()))
        } catch (e: Throwable) {
            // Uses the exception's class name when it has no message, so the rejection always
            // carries text.
            reject(ExceptionEvent(e.message ?: e.javaClass.name, e))
        }
    }

    private companion object {
        fun encrypt(
            api: RsaEncryptor,
            data: ByteArray
        ): HashSpec { // Base64, algorithm

            // reading
            val key = api.resources.openRawResource(api.keyId)
            // The key is read again from the resource on every call and is not cached.
            val bytes = key.readBytes()

            // creating cipher
            val instance =
                KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(bytes))
                    .let { it as RSAPublicKey }
            // The cutoff is the modulus size in bytes minus 130. For a 2048-bit key that is 256 -
            // 130 = 126, so input longer than 126 bytes selects the SHA-1 spec and shorter input
            // selects SHA-256.
            val algo =
                if (data.size <= (instance.modulus.bitLength() / 8 - 128 - 2))
                    ixvolia.HASH_ALGO_RSA_SHA256
                else
                    ixvolia.HASH_ALGO_RSA_SHA1
            val cipher = Cipher.getInstance(algo.algo)
            cipher.init(Cipher.ENCRYPT_MODE, instance)

            // NO_WRAP keeps the Base64 output on a single line, with no inserted line breaks.
            val encrypted = Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP)

            return HashSpec(encrypted, algo.hashAlgorithm)
        }
    }
}
