/*
 * Single-method interface whose method a receives the mutable action stream and state flow, so an
 * implementation can both read and write them.
 */
package mvi;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Turns the stream of actions, with the state at hand, into the actions it produces.
 */
public interface Actor<A, S> {
    Flow<A> a(MutableSharedFlow<A> actions, MutableStateFlow<S> state);
}
