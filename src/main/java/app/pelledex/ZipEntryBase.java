/*
 * Keeps no state of its own: subclasses supply every value through abstract getters, so what each
 * returns rests wholly on the subclass.
 */
package app.pelledex;

/**
 * What is known of one archive entry while a slice is extracted.
 */
public abstract class ZipEntryBase {
    public abstract int getCompressionMethod();

    public abstract long getSize();

    public abstract String getName();

    public abstract boolean isEndOfArchive();

    public abstract boolean isPartial();

    public abstract byte[] getHeaderBytes();
}
