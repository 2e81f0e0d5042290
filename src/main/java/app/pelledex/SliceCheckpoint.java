/*
 * Immutable value object that records where the extraction of a slice stands: a status, a file
 * path, an offset into that file, a remaining byte count and the previous chunk number. Its
 * getters implement CheckpointBase. equals compares against any CheckpointBase through those
 * getters, so another implementation holding the same values counts as equal. hashCode and
 * toString use the same five fields.
 */
package app.pelledex;

public final class SliceCheckpoint extends CheckpointBase {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk){
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final int getFileExtractionStatus() {
        return fileExtractionStatus;
    }

    @Override
    public final int getPreviousChunk() {
        return previousChunk;
    }

    @Override
    public final long getFileOffset() {
        return fileOffset;
    }

    @Override
    public final long getRemainingBytes() {
        return remainingBytes;
    }

    @Override
    public final String getFilePath() {
        return filePath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CheckpointBase) {
            CheckpointBase checkpoint = (CheckpointBase) obj;
            // filePath may be null: two null paths count as equal, and otherwise String.equals
            // decides.
            if (this.fileExtractionStatus == checkpoint.getFileExtractionStatus() && ((this.filePath == null ? checkpoint.getFilePath() == null : this.filePath.equals(checkpoint.getFilePath())) && this.fileOffset == checkpoint.getFileOffset() && this.remainingBytes == checkpoint.getRemainingBytes() && this.previousChunk == checkpoint.getPreviousChunk())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int status = this.fileExtractionStatus;
        int hashCode = this.filePath == null ? 0 : this.filePath.hashCode();
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int previous = this.previousChunk;
        // Starting from the status and then the path hash, each field is XORed into a running
        // value that is multiplied by 1000003 between steps. Each long is folded to an int by
        // XORing its high and low halves, so offset 0x1_0000_0002 contributes 1 ^ 2 = 3.
        return ((((hashCode ^ ((status ^ 1000003) * 1000003)) * 1000003 ^ (int) (offset ^ (offset >>> 32))) * 1000003) ^ (int) (remaining ^ (remaining >>> 32))) * 1000003 ^ previous;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String path = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        // String.valueOf lets a null path be measured and printed as "null" without throwing.
        return new StringBuilder(String.valueOf(path).length() + 157).append("SliceCheckpoint{fileExtractionStatus=").append(status).append(", filePath=").append(path).append(", fileOffset=").append(offset).append(", remainingBytes=").append(remaining).append(", previousChunk=").append(this.previousChunk).append("}").toString();
    }
}
