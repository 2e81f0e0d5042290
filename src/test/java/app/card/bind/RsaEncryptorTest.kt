/*
 * Checks that the encryptor reads a public key from a raw resource and turns card data into a spec
 * whose hash algorithm depends on the input's length. It also checks that an unreadable key is
 * reported through the error callback, not thrown. JUnit makes a new instance for each test, so
 * each test gets a fresh 2048-bit RSA pair. The public half is served as the raw resource, and the
 * private half decrypts the result to prove the round trip.
 */
package app.card.bind

import android.content.res.Resources
import android.util.Base64
import app.async.ExceptionEvent
import bindings.HashSpec
import ixvolia.EnvironmentConfig
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.kit.Environment

@RunWith(RobolectricTestRunner::class)
class RsaEncryptorTest {
    private val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    /**
     * Wraps the application's Resources so that openRawResource returns the given bytes whatever
     * id is asked for. Whichever raw resource the encryptor opens, it reads exactly these bytes.
     */
    private fun resources(key: ByteArray): Resources {
        val base = RuntimeEnvironment.getApplication().resources
        // This Resources constructor is deprecated, and the annotation only silences that warning.
        @Suppress("DEPRECATION")
        return object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun openRawResource(id: Int): InputStream = ByteArrayInputStream(key)
        }
    }

    /**
     * Collects the outcome through the onSuccess and onError callbacks. The locals are read as
     * soon as the chain returns, so the result is seen only if the callbacks have already run by
     * then; otherwise both come back null.
     */
    private fun bind(encryptor: RsaEncryptor, data: String): Pair<HashSpec?, ExceptionEvent?> {
        var spec: HashSpec? = null
        var error: ExceptionEvent? = null
        encryptor.bind(data).onSuccess { spec = it as HashSpec }.onError { error = it }
        return spec to error
    }

    /**
     * Decodes the value as Base64 without line wraps and decrypts it with the private key. The
     * transformation must name the OAEP digest the encryptor used, or doFinal fails.
     */
    private fun decrypt(spec: HashSpec, transformation: String): String {
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, keys.private)
        return String(cipher.doFinal(Base64.decode(spec.value, Base64.NO_WRAP)))
    }

    @Test
    fun shortCardDataIsEncryptedWithSha256AndLongDataWithSha1() {
        val encryptor = RsaEncryptor(EnvironmentConfig(Environment.TESTING), resources(keys.public.encoded))
        val short = "{\"card_number\":\"4111111111111111\",\"cvn\":\"123\"}"
        // 200 bytes is more than the 190-byte limit of OAEP with SHA-256 under a 2048-bit key (256
        // − 2·32 − 2). It still fits the 214 bytes SHA-1 allows (256 − 2·20 − 2), and the
        // assertions expect SHA1 for it. The JSON above is 46 bytes.
        val long = "x".repeat(200)

        val (shortSpec, shortError) = bind(encryptor, short)
        val (longSpec, _) = bind(encryptor, long)

        assertNull(shortError)
        assertEquals("SHA256", shortSpec!!.hashAlgorithm)
        assertEquals(short, decrypt(shortSpec, "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"))
        assertEquals("SHA1", longSpec!!.hashAlgorithm)
        assertEquals(long, decrypt(longSpec, "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"))
    }

    @Test
    fun unreadableKeyRejectsInsteadOfThrowing() {
        // These bytes are not an encoded key, so parsing fails inside bind. The failure must come
        // back as an ExceptionEvent with a non-empty message and no spec.
        val encryptor = RsaEncryptor(EnvironmentConfig(Environment.PRODUCTION), resources("not a key".toByteArray()))

        val (spec, error) = bind(encryptor, "4111111111111111")

        assertNull(spec)
        assertTrue(error!!.message.isNotEmpty())
    }
}
