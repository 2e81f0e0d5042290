/*
 * Asynchronous source that delivers a FlagsSnapshot through a Promise on each load call.
 */
package app.flags;

import app.async.Promise;

public interface FlagsLoader {
    Promise<FlagsSnapshot> load();
}
