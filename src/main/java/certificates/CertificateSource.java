/*
 * A single-method source that returns certificates as an array of byte arrays, one per
 * certificate.
 */
package certificates;

/**
 * Supplies the DER or PEM encoded certificates that a trust store adds to the system's.
 */
public interface CertificateSource {
    byte[][] getCertificates();
}
