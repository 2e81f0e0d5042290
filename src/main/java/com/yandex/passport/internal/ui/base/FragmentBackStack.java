/*
 * Keeps navigation entries in order and notifies registered listeners after every push or pop.
 * Both notifications loop over a copy of the listener list, so a listener may add or remove
 * listeners while it is being notified.
 */
package com.yandex.passport.internal.ui.base;

import java.util.ArrayList;

/**
 * The screens an activity has shown, in order, and the listeners told of each change.
 */
public final class FragmentBackStack {
    public interface Listener {
        default void onBackStackChanged() {
        }

        default void onStackEmpty() {
        }
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final ArrayList<NavigationEntry> entries = new ArrayList<>();

    /**
     * An entry whose addToBackStack is false first clears all earlier entries. After such a push
     * the stack holds only that entry, and popping it reaches the empty case.
     */
    public final void push(NavigationEntry entry) {
        if (!entry.addToBackStack) {
            entries.clear();
        }
        entries.add(entry);
        notifyChanged();
    }

    /**
     * Drops the top screen and returns the one under it, or null when none is left.
     */
    public final NavigationEntry pop() {
        if (!entries.isEmpty()) {
            entries.remove(entries.size() - 1);
        }
        // Listeners hear about a change even when pop is called on an already empty stack.
        // onStackEmpty follows whenever no entry remains.
        notifyChanged();
        if (entries.isEmpty()) {
            for (Listener listener : new ArrayList<>(listeners)) {
                listener.onStackEmpty();
            }
            return null;
        }
        return entries.get(entries.size() - 1);
    }

    public final boolean isEmpty() {
        return entries.isEmpty();
    }

    private void notifyChanged() {
        // Listeners may remove themselves while being told.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onBackStackChanged();
        }
    }
}
