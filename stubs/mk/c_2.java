// Stands for the certificate-transparency library's IssuerInformation: issuer name, issuer key hash, authority key identifier, and whether a precertificate signing certificate issued it.
package mk;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Extension;

public final class c_2 {
    public final X500Name name;
    public final byte[] keyHash;
    public final Extension authorityKeyIdentifier;
    public final boolean issuedByPreCertificateSigningCert;

    public c_2(X500Name name, byte[] keyHash, Extension authorityKeyIdentifier, boolean issuedByPreCertificateSigningCert) {
        this.name = name;
        this.keyHash = keyHash;
        this.authorityKeyIdentifier = authorityKeyIdentifier;
        this.issuedByPreCertificateSigningCert = issuedByPreCertificateSigningCert;
    }
}
