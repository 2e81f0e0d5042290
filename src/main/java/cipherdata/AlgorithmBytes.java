/*
 * Holds two public byte-array constants, each of length zero, read through their field names.
 */
package cipherdata;

/**
 * The byte constants that crypto/CipherAlgorithm names its algorithms with. The first commit hides
 * their values; these empty arrays only hold the places (CipherAlgorithm does not keep them).
 */
public final class AlgorithmBytes {
    public static final byte[] aesBytes = new byte[0];
    public static final byte[] rsaBytes = new byte[0];
}
