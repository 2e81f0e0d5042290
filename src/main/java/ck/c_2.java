/*
 * Buffered reader over an in-memory string reader.
 */
package ck;

import java.io.BufferedReader;
import java.io.StringReader;

public final class c_2 extends BufferedReader {
    public c_2(StringReader reader) {
        super(reader);
    }
}
