/*
 * Fetches candidate proxy configurations from a list of hosts and returns the first one that
 * decrypts, verifies and differs from the current one. pickWorkingProxy merges the given hosts
 * with the stored ones and walks them lazily through fetchProxy. fetchProxy downloads the bytes
 * and hands them to decryptAndVerify, reporting any failure and skipping that host. The payload is
 * a little-endian signature length, an RSA signature over the rest, then a 16-byte IV and AES-CBC
 * data holding JSON.
 */
package app.proxy.bradenix

import android.content.Context
import app.api.MetricaReporter
import app.json.fromJson
import app.keys.KeysConfig
import app.util.hasInternet
import com.yandex.go.bradenix.models.Host
import com.yandex.go.bradenix.models.ProxyResponse
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class ProxyConfigUpdater(
    private val context: Context,
    private val dataStore: ProxyRepository,
    private val proxyHttpClient: ProxyHttpClient,
    private val metrica: MetricaReporter
) {

    /**
     * Passed hosts come before stored ones, so distinctBy keeps the passed entry when a URL
     * repeats. The sequence is lazy: hosts are fetched one at a time, and the search stops at the
     * first accepted response. A response is accepted if there is no current config or the current
     * id is empty; otherwise it needs a non-empty id unlike the current one, so getting the same
     * config again yields null.
     */
    fun pickWorkingProxy(current: ProxyResponse?, sources: List<Host>): ProxyResponse? {
        // Объединяем список, исключаем дубликаты по URL
        val uniqueUrls = (sources + dataStore.getHosts()).distinctBy { it.url }

        // When offline, returns null before any host is fetched.
        if (!context.hasInternet()) return null

        // Первый ответ с непустым id, отличным от текущего
        return uniqueUrls.asSequence()
            .mapNotNull { fetchProxy(it) }
            .firstOrNull { new -> current == null || current.id.isEmpty() || (new.id.isNotEmpty() && new.id != current.id) }
    }

    private fun fetchProxy(url: Host): ProxyResponse? = runCatching {
        val encrypted = proxyHttpClient.fetchBytes(url)
        decryptAndVerify(encrypted, KeysConfig.aesKey, KeysConfig.publicKey)
    }.onFailure {
        // Cancellation is rethrown so runCatching does not swallow a cancelled coroutine; every
        // other error is reported and becomes null.
        if (it is CancellationException) throw it
        metrica.reportError("ProxyConfigUpdater", "Failed to update proxy list", it)
    }.getOrNull()

    @Throws(GeneralSecurityException::class)
    private fun decryptAndVerify(bytes: ByteArray, key: ByteArray, publicKey: ByteArray): ProxyResponse {
        // Only the first four bytes are read here, little-endian, as the signature length; bytes
        // 00 01 00 00 give 256.
        val buffer = ByteBuffer.wrap(bytes, 0, 4).apply { order(ByteOrder.LITTLE_ENDIAN) }

        val sigLength = buffer.int

        // '- 16' is for iv
        if (sigLength > bytes.size - Int.SIZE_BYTES - 16) {
            // The signature must leave room for the 4-byte header and the 16-byte IV; a 300-byte
            // payload allows a signature length of up to 280.
            throw IllegalArgumentException("Wrong data format")
        }

        val signature = bytes.copyOfRange(Int.SIZE_BYTES, Int.SIZE_BYTES + sigLength)
        val cipher = bytes.copyOfRange(Int.SIZE_BYTES + sigLength, bytes.size)

        val publicKeySpec = X509EncodedKeySpec(publicKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val generatedPublicKey = keyFactory.generatePublic(publicKeySpec) as RSAPublicKey
        val sig = Signature.getInstance("SHA1withRSA").apply {
            initVerify(generatedPublicKey)
            // The signature covers the IV plus the ciphertext and is checked before decryption, so
            // altered data never reaches the cipher.
            update(cipher)
        }
        if (!sig.verify(signature)) {
            throw SignatureException("Wrong signature")
        }

        // The first 16 bytes of the signed part are the IV; the remainder is the ciphertext.
        val iv = cipher.copyOf(16)
        val data = cipher.copyOfRange(16, cipher.size)

        val secretKey = SecretKeySpec(key, "AES")
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        c.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        val result = c.doFinal(data).toString(Charsets.UTF_8)
        // The decrypted UTF-8 text is parsed as JSON, and parse errors propagate to fetchProxy.
        return result.fromJson()
    }
}
