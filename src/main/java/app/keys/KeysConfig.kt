/*
 * Exposes two byte keys read from system properties by their setting names, decoded anew on every
 * get.
 */
package app.keys

import java.util.Base64

/**
 * The keys that open and verify a downloaded proxy list: the AES key and the signer's X.509 public
 * key, in Base64, from the settings "app.proxyAesKey" and "app.proxyPublicKey". None are set by
 * default, and then no proxy list verifies.
 */
object KeysConfig {
    const val AES_KEY = "app.proxyAesKey"
    const val PUBLIC_KEY = "app.proxyPublicKey"

    val aesKey: ByteArray
        get() = read(AES_KEY)

    val publicKey: ByteArray
        get() = read(PUBLIC_KEY)

    /**
     * An unset property gives an empty array; text that is not valid Base64 makes the decoder
     * throw IllegalArgumentException through the getter.
     */
    private fun read(name: String): ByteArray =
        System.getProperty(name)?.let { Base64.getDecoder().decode(it) } ?: ByteArray(0)
}
