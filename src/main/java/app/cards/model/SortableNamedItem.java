/*
 * Comparable item with a title, name and rank, plus a Continuation-based awaitResult yielding a
 * Boolean Result.
 */
package app.cards.model;

import kotlin.Result;

import kotlin.coroutines.Continuation;

public interface SortableNamedItem extends Comparable<SortableNamedItem> {
    String getTitle();

    String getName();

    int getRank();

    Object awaitResult(Continuation<? super Result<Boolean>> continuation);
}
