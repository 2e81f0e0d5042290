// Stands for Bouncy Castle's x509 Certificate (org.bouncycastle.asn1.x509), read from its sequence; b holds the issuer (e) and extensions (l) of its TBS part.
package wj;

import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.TBSCertificate;

public class b_2 {
    public final Tbs b;

    public b_2(ASN1Sequence sequence) {
        b = new Tbs(Certificate.getInstance(sequence).getTBSCertificate());
    }

    public static final class Tbs {
        public final X500Name e;
        public final Extensions l;

        Tbs(TBSCertificate tbs) {
            e = tbs.getIssuer();
            l = tbs.getExtensions();
        }
    }
}
