// Stand-in for androidx.work.impl.utils.futures.SettableFuture under the names setResult (set) and setError (setException).
package f2;

import androidx.concurrent.futures.AbstractResolvableFuture;

public class WorkCallback<V> extends AbstractResolvableFuture<V> {
    public boolean setResult(V value) {
        return set(value);
    }

    public boolean setError(Throwable error) {
        return setException(error);
    }
}
