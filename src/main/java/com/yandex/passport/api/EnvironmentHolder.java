/*
 * Wraps an internal Environment so that public API code can pass it around, and reads it back as
 * the plain int id through IntValueHolder.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.Environment;

/**
 * A public environment that wraps one of the module's own environments.
 */
public final class EnvironmentHolder implements IntValueHolder {
    public final Environment environment;

    public EnvironmentHolder(Environment environment) {
        this.environment = environment;
    }

    @Override
    public int getIntValue() {
        return this.environment.id;
    }
}
