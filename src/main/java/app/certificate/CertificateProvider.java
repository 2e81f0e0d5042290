/*
 * Reads the raw resource nuc_cert in full through the application context and hands it to a
 * CertificateSource consumer as the only entry of a two-level byte array.
 */
package app.certificate;

import android.content.Context;

import com.yango.eats.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import certificates.CertificateSource;

public final class CertificateProvider implements CertificateSource {

    public final Context context;

    public CertificateProvider(Context applicationContext) {
        // Keeps the application-wide context rather than the one passed in, so the provider does
        // not hold on to a shorter-lived activity.
        this.context = applicationContext.getApplicationContext();
    }

    @Override
    public final byte[][] getCertificates() {
        InputStream inputStream = context.getResources().openRawResource(R.raw.nuc_cert);
        try {
            byte[] cert;
            try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Each read yields up to 4096 bytes and returns -1 at end of stream; only the
                // count actually read is copied.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesRead);
                }
                cert = byteArrayOutputStream.toByteArray();
            }
            return new byte[][]{cert};
        } catch (IOException e) {
            // getCertificates declares no checked exception, so the read failure is rethrown
            // unchecked.
            throw new RuntimeException("Failed to get certificate from resources", e);
        }
    }
}
