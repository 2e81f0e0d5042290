/*
 * Checks SharedPrefsFlagStore against real preferences supplied by the test runner. updateFlags
 * merges single values into each key's values and reports whether anything changed, loadAllFlags
 * reads every key back as OrderedValues, and saveFlags rewrites the store from a given map. Each
 * test works only through the store field.
 */
package app.flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.async.OrderedValues;
import app.async.PrefsStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsFlagStoreTest {
    /**
     * JUnit creates a new test instance per test method, so each test gets its own store over the
     * "flags" preferences of the runner's application.
     */
    private final SharedPrefsFlagStore store = new SharedPrefsFlagStore(new PrefsStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE)));

    @Test
    public void storedFlagsAreReadBackAndAnUnchangedValueIsNoUpdate() {
        assertTrue(store.updateFlags(Map.of("new_checkout", "on")));
        assertTrue(store.updateFlags(Map.of("new_checkout", "beta")));
        // Storing "on" again returns false even though "beta" was stored in between. The store
        // keeps every value seen for a key, not only the latest one.
        assertFalse(store.updateFlags(Map.of("new_checkout", "on")));

        LinkedHashMap flags = store.loadAllFlags();

        assertEquals(Set.of("on", "beta"), ((OrderedValues) flags.get("new_checkout")).values);
    }

    @Test
    public void savingKeepsOnlyTheGivenValuesAndDropsEmptyKeys() {
        store.updateFlags(Map.of("a", "1"));
        store.updateFlags(Map.of("a", "2"));
        store.updateFlags(Map.of("b", "1"));
        LinkedHashMap<String, OrderedValues<String>> keep = new LinkedHashMap<>();
        keep.put("a", new OrderedValues<>(List.of("2")));

        // Key "b" is absent from keep, and "a" keeps only "2", so after saving, both the value "1"
        // of "a" and the whole key "b" must be gone.
        store.saveFlags(keep);

        LinkedHashMap flags = store.loadAllFlags();
        assertEquals(Set.of("a"), flags.keySet());
        assertEquals(Set.of("2"), ((OrderedValues) flags.get("a")).values);
    }
}
