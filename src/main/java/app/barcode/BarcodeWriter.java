package app.barcode;

import java.util.EnumMap;

public interface BarcodeWriter {

  /**
   * Encoding failures come back as the checked WriterException.
   */
  ua.b_2 encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;

}
