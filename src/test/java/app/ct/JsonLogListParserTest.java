/*
 * Checks JsonLogListParser.parseLogList on log lists built from JSON strings. Keys are fresh EC
 * P-256 public keys, Base64-encoded without line breaks and placed into each log object by the log
 * helper. The parser must keep only usable and retired logs from every operator, in order. A
 * retired log's state timestamp becomes its validUntil in epoch milliseconds. A kept log whose key
 * cannot be decoded fails the whole list with KeyFailure, and broken JSON gives JsonFailure.
 */
package app.ct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import ct.loglist.LogEntry;
import ct.loglist.LogListResult;
import failures.JsonFailure;
import failures.KeyFailure;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.time.Instant;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonLogListParserTest {
    private static PublicKey newKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        return generator.generateKeyPair().getPublic();
    }

    private static String log(String key, String state) {
        // With a null state the state key is left out entirely; otherwise the state name maps to
        // an object holding one fixed timestamp.
        return "{\"description\":\"log\",\"key\":\"" + key + "\"" + (state == null ? "" : ",\"state\":{\"" + state + "\":{\"timestamp\":\"2021-02-03T00:00:00Z\"}}") + "}";
    }

    @Test
    public void keepsUsableAndRetiredLogsWithTheirEndTime() throws Exception {
        PublicKey usable = newKey();
        PublicKey retired = newKey();
        // Operator A holds a usable log and a pending log with a bad key. Operator B holds a
        // retired log and a stateless log with a bad key. Only the usable and retired logs
        // survive, so the bad keys of skipped logs must not fail the list.
        String json = "{\"version\":\"1\",\"operators\":[{\"name\":\"A\",\"email\":[],\"logs\":["
                + log(Base64.encodeToString(usable.getEncoded(), Base64.NO_WRAP), "usable") + ","
                + log("not a key", "pending") + "]},{\"name\":\"B\",\"logs\":["
                + log(Base64.encodeToString(retired.getEncoded(), Base64.NO_WRAP), "retired") + ","
                + log("not a key", null) + "]}]}";

        LogListResult result = new JsonLogListParser().parseLogList(json);

        List<LogEntry> logs = ((LogListResult.Success) result).getLogs();
        assertEquals(2, logs.size());
        assertEquals(usable, logs.get(0).getKey());
        // A usable log has no end time, so validUntil stays null.
        assertNull(logs.get(0).getValidUntil());
        assertEquals(retired, logs.get(1).getKey());
        // The retired state's timestamp becomes validUntil as milliseconds since the epoch, boxed
        // as Long.
        assertEquals(Long.valueOf(Instant.parse("2021-02-03T00:00:00Z").toEpochMilli()), logs.get(1).getValidUntil());
    }

    @Test
    public void anUnreadableKeyFailsTheList() throws Exception {
        // This list has no version and its operator has no name, so both fields must be optional.
        // AAAA is valid Base64 but not an encoded key, so the failure comes from key parsing, and
        // KeyFailure carries the offending string.
        String json = "{\"operators\":[{\"logs\":[" + log(Base64.encodeToString(newKey().getEncoded(), Base64.NO_WRAP), "qualified") + ","
                + log("AAAA", "usable") + "]}]}";

        LogListResult result = new JsonLogListParser().parseLogList(json);

        assertTrue(result instanceof KeyFailure);
        assertEquals("AAAA", ((KeyFailure) result).key);
    }

    @Test
    public void malformedJsonIsAJsonFailure() {
        // The input breaks off inside the first operator object.
        assertTrue(new JsonLogListParser().parseLogList("{\"operators\":[{") instanceof JsonFailure);
    }
}
