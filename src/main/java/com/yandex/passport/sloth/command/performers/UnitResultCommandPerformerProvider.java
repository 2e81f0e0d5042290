/*
 * Dagger factory that builds a new UnitResultCommandPerformer on each get. InstanceHolder keeps
 * one shared factory, created when that holder class is first used.
 */
package com.yandex.passport.sloth.command.performers;

public final class UnitResultCommandPerformerProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final UnitResultCommandPerformerProvider instance = new UnitResultCommandPerformerProvider();
    }

    @Override
    public final Object get() {
        return new UnitResultCommandPerformer();
    }
}
