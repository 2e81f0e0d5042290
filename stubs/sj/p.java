// Stands for Bouncy Castle's ASN1InputStream (org.bouncycastle.asn1); m reads the next object.
package sj;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

public class p extends ASN1InputStream {
    public p(byte[] input) {
        super(input);
    }

    public ASN1Primitive m() throws IOException {
        return readObject();
    }
}
