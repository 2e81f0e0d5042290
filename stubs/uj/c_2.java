// Stands for Bouncy Castle's X500Name (org.bouncycastle.asn1.x500).
package uj;

import org.bouncycastle.asn1.x500.X500Name;

public class c_2 extends X500Name {
    public c_2(X500Name name) {
        super(X500Name.getDefaultStyle(), name);
    }
}
