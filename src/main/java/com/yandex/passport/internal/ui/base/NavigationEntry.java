/*
 * Describes one fragment navigation step: a factory that creates the Fragment, a tag, a back-stack
 * flag and a target container id. popBackEntry builds a marker entry with no factory. A parent
 * link can be set only once.
 */
package com.yandex.passport.internal.ui.base;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class NavigationEntry {
    public final boolean addToBackStack;
    public final int containerId;
    public final Callable<Fragment> fragmentFactory;
    public final String tag;
    public NavigationEntry parent;

    public NavigationEntry(Callable fragmentFactory, String tag, boolean addToBackStack, int containerId) {
        this.fragmentFactory = fragmentFactory;
        this.tag = tag;
        this.addToBackStack = addToBackStack;
        this.containerId = containerId;
    }

    public NavigationEntry(Callable<Fragment> fragmentFactory, String tag, boolean addToBackStack) {
        // Uses 1 as the containerId when no container id is given.
        this(fragmentFactory, tag, addToBackStack, 1);
    }

    public static NavigationEntry popBackEntry() {
        // The factory is null here, so only the tag marks this entry as a pop-back request.
        return new NavigationEntry(null, "pop_back", false);
    }

    public final void setParent(NavigationEntry parent) {
        // Once a non-null parent is set, any later call throws; while it is still null, setting it
        // again succeeds.
        if (this.parent != null) {
            throw new IllegalStateException("Overriding parent not supported");
        }
        this.parent = parent;
    }
}
