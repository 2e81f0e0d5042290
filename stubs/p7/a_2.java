// Stands for library helpers that R8 merged under this name: p sets a text view's text from a string resource (view DSL), q is the certificate-transparency library's SHA-256 hash of a public key.
package p7;

import android.widget.TextView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

public final class a_2 {
    private a_2() {
    }

    public static void p(TextView view, int resId) {
        view.setText(resId);
    }

    public static byte[] q(PublicKey publicKey) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(publicKey.getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
