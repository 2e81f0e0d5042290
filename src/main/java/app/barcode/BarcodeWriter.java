/*
 * Declares a single operation that turns contents, a BarcodeFormat and hints into a BitMatrix.
 */
package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public interface BarcodeWriter {

  BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;

}
