/*
 * A static wrapper that swaps the argument order for Dagger's
 * Preconditions.checkBuilderRequirement, passing the value first and its class second.
 */
package com.yandex.passport.api;

import dagger.internal.Preconditions;

/** The check that a component builder was given each value it requires before it builds. */
public final class BuilderRequirements {
    private BuilderRequirements() {
    }

    public static <T> void checkBuilderRequirement(Class<T> type, T value) {
        Preconditions.checkBuilderRequirement(value, type);
    }
}
