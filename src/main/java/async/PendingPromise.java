package async;

import app.async.Promise;

/**
 * A promise handed out before it settles, as the binding calls return it.
 */
public interface PendingPromise<T> extends Promise<T> {
}
