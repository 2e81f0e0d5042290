// Stands for Bouncy Castle's x509 Extensions (org.bouncycastle.asn1.x509); a maps each identifier to its extension.
package wj;

import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

public class d_2 {
    public final Hashtable<ASN1ObjectIdentifier, Extension> a = new Hashtable<>();

    public d_2(Extensions extensions) {
        for (ASN1ObjectIdentifier oid : extensions.getExtensionOIDs()) {
            a.put(oid, extensions.getExtension(oid));
        }
    }
}
