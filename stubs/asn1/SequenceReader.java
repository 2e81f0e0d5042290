// Stands for Bouncy Castle's ASN1Sequence.getInstance over DER bytes with its getObjects; nested sequences come as DLSequence.
package asn1;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

public final class SequenceReader {
    private final ASN1Sequence sequence;

    private SequenceReader(ASN1Sequence sequence) {
        this.sequence = sequence;
    }

    public static SequenceReader read(byte[] bytes) {
        return new SequenceReader(ASN1Sequence.getInstance(bytes));
    }

    public Enumeration<ASN1Encodable> objects() {
        Vector<ASN1Encodable> objects = new Vector<>();
        for (ASN1Encodable element : sequence) {
            objects.add(element instanceof ASN1Sequence ? new DLSequence(((ASN1Sequence) element).toArray()) : element);
        }
        return objects.elements();
    }
}
