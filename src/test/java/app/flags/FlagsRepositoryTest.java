/*
 * Checks FlagsRepository.load, which activates a pending flags file by writing it to the activated
 * path and parses the result into a FlagsSnapshot. The file request factory runs work on the
 * calling thread (Runnable::run), and resultFuture.get() then returns the finished result. A
 * missing file yields an empty snapshot, not a failure.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import api.connection.CallbackAdapter;
import app.async.FileRequestFactory;
import app.async.PromiseImpl;
import app.async.Result;
import async.ContentParser;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import storage.RequestStore;

public class FlagsRepositoryTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private FlagsSnapshot load(File activated, File pending) throws Exception {
        FlagsRepository repository = new FlagsRepository(new RequestStore(new FileRequestFactory(Runnable::run)),
                new DefaultConfigPaths("flags", activated.getPath(), pending.getPath()), new CallbackAdapter(new ContentParser()));
        // The cast to PromiseImpl reaches its future; any Result other than Value fails the cast
        // below with ClassCastException.
        Result<FlagsSnapshot> result = ((PromiseImpl<FlagsSnapshot>) repository.load()).resultFuture.get();
        return ((Result.Value<FlagsSnapshot>) result).value;
    }

    @Test
    public void pendingFlagsAreActivatedAndRead() throws Exception {
        File pending = folder.newFile("pending.json");
        // The active directory does not exist yet, so activation has to create it before writing
        // the file.
        File activated = new File(folder.getRoot(), "active/flags.json");
        // One configuration with source 2, a name, a logs map and one flag, plus a top-level logs
        // map.
        Files.write(pending.toPath(), ("{\"configurations\":[{\"source\":2,\"name\":\"checkout\",\"logs\":{\"exp\":\"a\"},"
                + "\"flags\":{\"new_checkout\":\"on\"}}],\"logs\":{\"version\":\"7\"}}").getBytes(StandardCharsets.UTF_8));

        FlagsSnapshot snapshot = load(activated, pending);

        assertTrue(activated.isFile());
        FlagEntry entry = snapshot.entries.get(0);
        assertEquals(2, entry.source);
        assertEquals("checkout", entry.name);
        // The configuration's logs map becomes entry.values; the top-level logs become
        // snapshot.values.
        assertEquals("a", entry.values.get("exp"));
        // Flag values arrive wrapped; asKindThree exposes the string through message.
        assertEquals("on", entry.flags.get("new_checkout").asKindThree().message);
        assertEquals("7", snapshot.values.get("version"));
    }

    @Test
    public void noFlagsFileGivesAnEmptySnapshot() throws Exception {
        // Neither file exists, so there is nothing to activate or read.
        FlagsSnapshot snapshot = load(new File(folder.getRoot(), "none.json"), new File(folder.getRoot(), "missing.json"));

        assertTrue(snapshot.entries.isEmpty());
        assertTrue(snapshot.values.isEmpty());
    }
}
