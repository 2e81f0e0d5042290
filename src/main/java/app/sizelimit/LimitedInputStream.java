/*
 * Wraps an input stream and throws an IOException once the total bytes read passes a limit. Each
 * read overload routes its byte count into countBytes; end of stream (-1) adds nothing.
 */
package app.sizelimit;

import ii.l_2;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream input;
    public final long limit;
    /**
     * Running total across all reads; never reset.
     */
    public long count;

    public LimitedInputStream(InputStream input, long limit) {
        this.input = input;
        this.limit = limit;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        l_2.f("b", buffer);

        // Delegates to the three-argument read so counting happens in one place.
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read() throws IOException {
        int result = this.input.read();
        if (result >= 0) {
            countBytes(1);
        }

        return result;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        l_2.f("b", buffer);

        int result = input.read(buffer, off, len);
        if (result >= 0) {
            countBytes(result);
        }

        return result;
    }

    @Override
    public final void close() throws IOException {
        input.close();
    }

    /**
     * The check is strict: with limit 10, reading exactly 10 bytes passes and the 11th throws. The
     * bytes just read are already in the caller's buffer when it throws.
     */
    public final void countBytes(int bytes) throws IOException {
        count += (long) bytes;
        long max = limit;

        if (count > max) {
            throw new IOException("InputStream exceeded maximum size " + max + " bytes");
        }
    }
}
