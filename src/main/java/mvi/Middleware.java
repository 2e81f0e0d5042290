/*
 * Stateless counterpart of Actor: accept receives the mutable action stream and returns derived
 * actions.
 */
package mvi;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Turns the stream of actions into the actions it produces.
 */
public interface Middleware<A> {
    Flow<A> accept(MutableSharedFlow<A> actions);
}
