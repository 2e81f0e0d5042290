/*
 * Supplies a list of actors that share one action type and one state type.
 */
package mvi;

import java.util.List;

public interface ActorList<A, S> {
    List<Actor<A, S>> get();
}
