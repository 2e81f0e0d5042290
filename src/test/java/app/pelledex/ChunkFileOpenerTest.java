/*
 * Checks the ChunkFileOpener that ProviderFactory builds for kind 0. It asks the provider for its
 * ChunkFileSource lazily, then turns every failed or empty descriptor request into an
 * ExtractorException that carries the session id.
 */
package app.pelledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.ParcelFileDescriptor;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ProviderFactory's kind 0: the chunk opener creates the asset-pack service only when a chunk is first opened. */
@RunWith(RobolectricTestRunner.class)
public class ChunkFileOpenerTest {

    @Test
    public void serviceIsCreatedOnFirstOpenAndAMissingDescriptorNamesItsSession() {
        // Counts calls to the provider, to show it runs once on the first open and its source is
        // reused afterwards.
        AtomicInteger created = new AtomicInteger();
        r9.Provider<ChunkFileSource> service = () -> {
            created.incrementAndGet();
            // The source answers with a null descriptor, which the opener must report as an
            // ExtractorException.
            return (packName, sessionId, chunkNumber, sliceId) -> {
                w9.TaskCallback<ParcelFileDescriptor> result = new w9.TaskCallback<>();
                result.succeed(null);
                return result.a;
            };
        };

        ChunkFileOpener opener = (ChunkFileOpener) new ProviderFactory(service, 0).create();
        // Creating the opener alone must not call the provider.
        assertEquals(0, created.get());
        ExtractorException first = assertThrows(ExtractorException.class, () -> opener.openChunkFile("pack", 7, 0, "slice"));
        // The second open uses another chunk number and still reuses the source, so the count
        // stays at 1.
        assertThrows(ExtractorException.class, () -> opener.openChunkFile("pack", 7, 1, "slice"));

        assertEquals(7, first.sessionId);
        assertEquals(1, created.get());
    }

    @Test
    public void failedChunkRequestNamesItsSession() {
        r9.Provider<ChunkFileSource> service = () -> (packName, sessionId, chunkNumber, sliceId) -> {
            w9.TaskCallback<ParcelFileDescriptor> result = new w9.TaskCallback<>();
            // This time the request fails with an exception, and the opener must still report
            // session 9.
            result.fail(new IllegalStateException("service gone"));
            return result.a;
        };
        ChunkFileOpener opener = (ChunkFileOpener) new ProviderFactory(service, 0).create();

        ExtractorException error = assertThrows(ExtractorException.class, () -> opener.openChunkFile("pack", 9, 2, "slice"));

        assertEquals(9, error.sessionId);
    }
}
