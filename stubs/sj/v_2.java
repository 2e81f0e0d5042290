// Stands for Bouncy Castle's ASN1ObjectIdentifier (org.bouncycastle.asn1); C is its intern.
package sj;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class v_2 extends ASN1ObjectIdentifier {
    public v_2(String identifier) {
        super(identifier);
    }

    public v_2 C() {
        ASN1ObjectIdentifier interned = intern();
        return interned instanceof v_2 ? (v_2) interned : this;
    }
}
