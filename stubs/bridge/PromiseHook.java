// Stands for the hook that each new promise is handed to, and that returns the promise to use.
package bridge;

import app.async.Promise;

public interface PromiseHook {
    Promise<?> registerPromise(Promise<?> promise);
}
