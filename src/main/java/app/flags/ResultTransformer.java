/*
 * Maps one Promise to another, for steps that apply to a whole promise rather than to its value.
 */
package app.flags;

import app.async.Promise;

public interface ResultTransformer {
    Promise transform(Promise promise);
}
