/*
 * A Promise<T> subtype that adds no members of its own.
 */
package async;

import app.async.Promise;

public interface ValuePromise<T> extends Promise<T> {
}
