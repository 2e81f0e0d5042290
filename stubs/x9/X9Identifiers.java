// Stands for Bouncy Castle's X9ObjectIdentifiers (org.bouncycastle.asn1.x9).
package x9;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

public final class X9Identifiers {
    public static final ASN1ObjectIdentifier ecPublicKey = X9ObjectIdentifiers.id_ecPublicKey;

    private X9Identifiers() {
    }
}
