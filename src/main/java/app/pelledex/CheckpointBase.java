/*
 * Declares the getters a resume point must supply: extraction status, previous chunk, byte offset,
 * remaining bytes and file path.
 */
package app.pelledex;

/**
 * The point an interrupted slice extraction resumes from.
 */
public abstract class CheckpointBase {
    public abstract int getFileExtractionStatus();

    public abstract int getPreviousChunk();

    public abstract long getFileOffset();

    public abstract long getRemainingBytes();

    public abstract String getFilePath();
}
