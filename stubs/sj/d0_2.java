// Stands for Bouncy Castle's ASN1Sequence (org.bouncycastle.asn1); B is its getInstance.
package sj;

import org.bouncycastle.asn1.ASN1Sequence;

public final class d0_2 {
    private d0_2() {
    }

    public static ASN1Sequence B(Object obj) {
        return ASN1Sequence.getInstance(obj);
    }
}
