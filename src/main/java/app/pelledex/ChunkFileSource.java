/*
 * One call returns a w9.PendingResult of the descriptor for the chunk picked by pack, session,
 * number and slice.
 */
package app.pelledex;

import android.os.ParcelFileDescriptor;

/**
 * Opens the file of one chunk of a slice that the asset-pack service transferred.
 */
public interface ChunkFileSource {
    w9.PendingResult<ParcelFileDescriptor> openChunk(String packName, int sessionId, int chunkNumber, String sliceId);
}
