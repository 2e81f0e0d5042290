// Stands for the flag store's named entries, each holding the promise last bound to it.
package flags;

import app.async.Promise;

import java.util.HashMap;
import java.util.Map;

public final class FlagsStorage {
    private FlagsStorage() {
    }

    public static final class Entries {
        private static final Map<String, Entry> entries = new HashMap<>();

        private Entries() {
        }

        public static synchronized Entry entry(String name) {
            Entry entry = entries.get(name);
            if (entry == null) {
                entry = new Entry(name);
                entries.put(name, entry);
            }
            return entry;
        }
    }

    public static final class Entry {
        public final String name;
        public volatile Promise<?> promise;

        Entry(String name) {
            this.name = name;
        }

        public void bind(Promise<?> promise) {
            this.promise = promise;
        }
    }
}
