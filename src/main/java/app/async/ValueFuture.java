/*
 * Only a successful casValue from null triggers notifyCompletion; otherwise complete returns false
 * without it.
 */
package app.async;

public final class ValueFuture<V> extends SettableFuture<V> {
    public final boolean complete(V value) {
        if (!SettableFuture.ATOMIC_HELPER.casValue(this, null, value)) {
            return false;
        }
        SettableFuture.notifyCompletion(this);
        return true;
    }
}
