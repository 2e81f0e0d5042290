/*
 * Two fixed pairs that differ only in the OAEP digest, SHA-1 or SHA-256, which both fields name.
 */
package ixvolia

/** An RSA cipher transformation and the name of the hash its padding uses. */
class RsaHashAlgorithm(val algo: String, val hashAlgorithm: String)

val HASH_ALGO_RSA_SHA1 = RsaHashAlgorithm("RSA/ECB/OAEPWithSHA-1AndMGF1Padding", "SHA1")

val HASH_ALGO_RSA_SHA256 = RsaHashAlgorithm("RSA/ECB/OAEPWithSHA-256AndMGF1Padding", "SHA256")
