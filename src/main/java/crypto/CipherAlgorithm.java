/*
 * Names the two algorithms, AES and RSA, each given a byte array from AlgorithmBytes.
 */
package crypto;

import cipherdata.AlgorithmBytes;

public enum CipherAlgorithm {
    AES(AlgorithmBytes.aesBytes),
    RSA(AlgorithmBytes.rsaBytes);

    // The bytes are accepted but not kept.
    CipherAlgorithm(byte[] bytes) {
    }
}
