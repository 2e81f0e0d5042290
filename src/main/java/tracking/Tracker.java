/*
 * Maps sessions to their shown dialogs in a weak-keyed map, so an entry disappears once its
 * session is no longer reachable.
 */
package tracking;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The payment flow's open dialogs, one per session.
 */
public final class Tracker {
    public static final Tracker instance = new Tracker();
    public static final Map<Object, Dismissible> shown = new WeakHashMap<>();

    public static Dismissible find(Object session) {
        // Lookups lock the map itself, and writers must do the same because WeakHashMap is not
        // synchronized. When no dialog is stored, the result is null.
        synchronized (shown) {
            return shown.get(session);
        }
    }
}
