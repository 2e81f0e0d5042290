/*
 * Checks MultiFormatWriter by round trip. It encodes a QR code, renders the BitMatrix to ARGB
 * pixels and decodes them with the ZXing QRCodeReader. A format with no encoder must be refused
 * with IllegalArgumentException.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.util.Collections;

public class MultiFormatWriterTest {
    @Test
    public void qrCodeDecodesBackToContents() throws Exception {
        BitMatrix matrix = new MultiFormatWriter().encode("order-4217", BarcodeFormat.QR_CODE, null);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become opaque black and unset ones opaque white. Pixels are laid out
                // row by row at index y * width + x.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels);
        // PURE_BARCODE tells the reader the image holds only the code, unrotated and with no
        // background, which fits a bitmap drawn straight from the matrix.
        assertEquals("order-4217", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    @Test(expected = IllegalArgumentException.class)
    public void formatWithoutEncoderIsRefused() throws Exception {
        new MultiFormatWriter().encode("x", BarcodeFormat.MAXICODE, null);
    }
}
