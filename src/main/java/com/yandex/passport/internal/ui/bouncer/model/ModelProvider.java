/*
 * Dagger factory whose get builds a fresh AdditionalInfoSaver on every call, while InstanceHolder
 * keeps one shared provider.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class ModelProvider implements dagger.internal.Factory {

    public static final class InstanceHolder {
        public static final ModelProvider Instance = new ModelProvider();
    }

    @Override
    public final Object get() {
        return new com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver();
    }
}
