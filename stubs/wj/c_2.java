// Stands for Bouncy Castle's x509 Extension (org.bouncycastle.asn1.x509).
package wj;

import org.bouncycastle.asn1.x509.Extension;

public class c_2 extends Extension {
    public c_2(Extension extension) {
        super(extension.getExtnId(), extension.isCritical(), extension.getExtnValue());
    }
}
