/*
 * Keeps a list of AsyncResult that callers add to directly; capacity is only the list's starting
 * size, not a limit.
 */
package async;

import com.yandex.passport.legacy.async.AsyncResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the background work a screen model started, so that clear() cancels all of it at once.
 */
public final class ResultHolder {
    public final List<AsyncResult> listeners;

    public ResultHolder(int capacity) {
        this.listeners = new ArrayList<>(capacity);
    }

    /**
     * Each result is cancelled before the list is emptied, so none is dropped uncancelled; a
     * second call finds an empty list.
     */
    public final void clear() {
        for (AsyncResult result : this.listeners) {
            result.cancel();
        }
        this.listeners.clear();
    }
}
