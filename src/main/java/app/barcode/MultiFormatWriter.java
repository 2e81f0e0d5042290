package app.barcode;

import java.util.EnumMap;

public final class MultiFormatWriter implements BarcodeWriter {
    @Override
    public final ua.b_2 encode(String contents, BarcodeFormat format, EnumMap hints)
            throws WriterException {
        // Dispatch is by BarcodeFormat ordinal, so reordering that enum changes which encoder
        // runs. Ordinals 9, 12 and 13, like any value not listed, throw IllegalArgumentException.
        // Each call creates a new encoder.
        switch (format.ordinal()) {
            case 0:
                return new z3.h_2().encode(contents, format, hints);
            case 1:
                return new xa.b_2().encode(contents, format, hints);
            case 2:
                return new xa.f_2().encode(contents, format, hints);
            case 3:
                return new xa.h_2().encode(contents, format, hints);
            case 4:
                return new xa.d_2().encode(contents, format, hints);
            case 5:
                return new e.d_2().encode(contents, format, hints);
            case 6:
                return new xa.k_2().encode(contents, format, hints);
            case 7:
                return new xa.j_2().encode(contents, format, hints);
            case 8:
                return new xa.l_2().encode(contents, format, hints);
            case 10:
                return new ya.a_2().encode(contents, format, hints);
            case 11:
                return new ab.a_2().encode(contents, format, hints);
            case 14:
                return new xa.n_2().encode(contents, format, hints);
            case 15:
                return new xa.r_2().encode(contents, format, hints);
            default:
                throw new IllegalArgumentException(
                        "No encoder available for format ".concat(String.valueOf(format)));
        }
    }
}
