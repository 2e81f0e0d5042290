/*
 * Writes one value into a context the caller supplies; failures propagate as IOException.
 */
package encoding;

import java.io.IOException;

/**
 * Writes one value into the given context. May fail with an IOException.
 */
public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
