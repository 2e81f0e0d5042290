/*
 * Immutable holder of two boxed Long bounds, either of which may be null, plus an int encoding.
 */
package app.async;

public final class EncodedRange {
    public final Long from;
    public final int encoding;
    public final Long to;

    public EncodedRange(Long from, Long to, int encoding) {
        androidx.fragment.app.o_2.c("encoding", encoding);
        this.from = from;
        this.to = to;
        this.encoding = encoding;
    }
}
