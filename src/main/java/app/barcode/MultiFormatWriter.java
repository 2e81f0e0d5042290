/*
 * Encodes contents as a barcode by choosing a zxing writer from the format's ordinal. Each call
 * builds a fresh writer and passes width and height 0 together with the caller's hints. Ordinals
 * with no matching case throw IllegalArgumentException instead of encoding.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;

public final class MultiFormatWriter implements BarcodeWriter {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints)
            throws WriterException {
        // The match is on declaration position, not the constant, so the case numbers are right
        // only while BarcodeFormat keeps its order. For example, ordinal 11 picks QRCodeWriter. A
        // null format throws NullPointerException here.
        switch (format.ordinal()) {
            case 0:
                // Every branch passes 0 for both width and height, leaving the size of the matrix
                // to each writer and the hints.
                return new AztecWriter().encode(contents, format, 0, 0, hints);
            case 1:
                return new CodaBarWriter().encode(contents, format, 0, 0, hints);
            case 2:
                return new Code39Writer().encode(contents, format, 0, 0, hints);
            case 3:
                return new Code93Writer().encode(contents, format, 0, 0, hints);
            case 4:
                return new Code128Writer().encode(contents, format, 0, 0, hints);
            case 5:
                return new DataMatrixWriter().encode(contents, format, 0, 0, hints);
            case 6:
                return new EAN8Writer().encode(contents, format, 0, 0, hints);
            case 7:
                return new EAN13Writer().encode(contents, format, 0, 0, hints);
            case 8:
                return new ITFWriter().encode(contents, format, 0, 0, hints);
            case 10:
                return new PDF417Writer().encode(contents, format, 0, 0, hints);
            case 11:
                return new QRCodeWriter().encode(contents, format, 0, 0, hints);
            case 14:
                return new UPCAWriter().encode(contents, format, 0, 0, hints);
            case 15:
                return new UPCEWriter().encode(contents, format, 0, 0, hints);
            // Ordinals 9, 12 and 13, and anything from 16 up, land here and throw with the
            // format's name in the message.
            default:
                throw new IllegalArgumentException(
                        "No encoder available for format ".concat(String.valueOf(format)));
        }
    }
}
