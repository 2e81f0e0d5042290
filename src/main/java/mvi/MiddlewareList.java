/*
 * Supplies a list of middlewares that share one action type.
 */
package mvi;

import java.util.List;

public interface MiddlewareList<A> {
    List<Middleware<A>> get();
}
