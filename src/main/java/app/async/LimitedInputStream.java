/*
 * Wraps a FileInputStream and stops reading once limit bytes have passed, counting bytes read or
 * skipped in position. A negative limit disables the cap, since isLimitReached needs limit to be
 * at least 0. mark and reset pass through to the wrapped stream and save or restore position
 * alongside, so the count matches the stream after a rewind.
 */
package app.async;

import ii.Intrinsics;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final long limit;
    public long markedPosition;
    public long position;
    public final InputStream stream;

    public LimitedInputStream(FileInputStream fileInputStream, long limit) {
        this.stream = fileInputStream;
        this.limit = limit;
        // -1 stands for no mark set yet.
        this.markedPosition = -1L;
    }

    public final boolean isLimitReached() {
        long position = this.position;
        long limit = this.limit;
        // Example: limit 10 and position 10 gives true; limit -1 always gives false, so reads are
        // uncapped.
        return 0 <= limit && limit <= position;
    }

    @Override
    public final int available() throws IOException {
        return isLimitReached() ? 0 : this.stream.available();
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.stream.mark(readLimit);
        this.markedPosition = this.position;
    }

    @Override
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        if (isLimitReached()) {
            return -1;
        }
        int value = this.stream.read();
        this.position++;
        return value;
    }

    @Override
    public final String toString() {
        return this.stream.toString();
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.stream.reset();
        this.position = this.markedPosition;
    }

    @Override
    public final long skip(long count) throws IOException {
        long limit = this.limit;
        // Long.MAX_VALUE is left unclamped; for other non-negative limits, limit 10 at position 7
        // turns a skip of 100 into a skip of 3.
        if (limit >= 0 && limit != Long.MAX_VALUE) {
            count = Math.min(count, limit - this.position);
        }
        long skipped = this.stream.skip(count);
        this.position += skipped;
        return skipped;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        Intrinsics.f("b", buffer);
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.f("b", buffer);
        if (isLimitReached()) {
            return -1;
        }
        long limit = this.limit;
        long toRead = length;
        if (limit >= 0 && limit != Long.MAX_VALUE) {
            // Example: limit 10, position 8, length 100 gives toRead 2; toRead never exceeds
            // length, so the int cast below cannot overflow.
            toRead = Math.min(toRead, limit - this.position);
        }
        int count = this.stream.read(buffer, offset, (int) toRead);
        if (count == -1) {
            return -1;
        }
        this.position += count;
        return count;
    }
}
