package mvi;

import kotlinx.coroutines.flow.Flow;

/**
 * Turns the stream of actions into the actions it produces.
 */
public interface Middleware<A> {
    Flow<A> accept(Flow<A> actions);
}
