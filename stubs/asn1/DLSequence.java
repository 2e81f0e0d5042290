// Stands for Bouncy Castle's DLSequence (org.bouncycastle.asn1); elements are its members.
package asn1;

import org.bouncycastle.asn1.ASN1Encodable;

public class DLSequence extends org.bouncycastle.asn1.DLSequence {
    public final ASN1Encodable[] elements;

    public DLSequence(ASN1Encodable[] elements) {
        super(elements);
        this.elements = elements;
    }
}
