// androidx.datastore.core.handlers.NoOpCorruptionHandler under a shrunk name.
package v0;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.handlers.NoOpCorruptionHandler;

import kotlin.coroutines.Continuation;

public final class a_2<T> implements CorruptionHandler<T> {
    private final CorruptionHandler<T> delegate = new NoOpCorruptionHandler<>();

    @Override
    public Object handleCorruption(CorruptionException ex, Continuation<? super T> continuation) {
        return delegate.handleCorruption(ex, continuation);
    }
}
