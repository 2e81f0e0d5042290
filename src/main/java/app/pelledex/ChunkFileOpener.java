/*
 * Opens one chunk of a slice as a readable stream. It asks the object from the stored future to
 * open the chunk, waits for the resulting ParcelFileDescriptor, and wraps it so that closing the
 * stream also closes the descriptor. A null or empty descriptor, an execution error and an
 * interrupt each become an ExtractorException that carries the session id.
 */
package app.pelledex;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.ExecutionException;

public final class ChunkFileOpener{

    public final r9.ResultFuture<ChunkFileSource> resultFuture;

    public ChunkFileOpener(r9.ResultFuture<ChunkFileSource> resultFuture) {
        this.resultFuture = resultFuture;
    }

    public final ParcelFileDescriptor.AutoCloseInputStream openChunkFile(String packName, int sessionId, int chunkNumber, String sliceId) {

        w9.PendingResult<ParcelFileDescriptor> pendingFile = resultFuture.get().openChunk(packName, sessionId, chunkNumber, sliceId);

        try {
            // await can throw ExecutionException or InterruptedException; both are turned into
            // ExtractorException below.
            ParcelFileDescriptor dFile = w9.FutureResults.await(pendingFile);
            // A descriptor object without a FileDescriptor behind it is rejected here, so the
            // caller never gets a stream with nothing to read from.
            if (dFile == null || dFile.getFileDescriptor() == null) {

                throw new ExtractorException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), sessionId);
            }

            ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(dFile);
            return autoCloseInputStream;

        } catch (ExecutionException e) {

            throw new ExtractorException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", new Object[]{Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNumber)}), e, sessionId);

        } catch (InterruptedException e2) {

            // The InterruptedException is kept as the cause, so the interrupt stays visible in the
            // exception chain.
            throw new ExtractorException("Extractor was interrupted while waiting for chunk file.", e2, sessionId);

        }
    }

}
