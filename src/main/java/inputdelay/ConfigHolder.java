/*
 * Pairs a callback with a mutable timestamp that stays null until assigned; the constructor only
 * compiles because MultiCallback implements Callback.
 */
package inputdelay;

import metrics.DurationMillis;

import app.runnables.MultiCallback;

/**
 * Holds a {@link Callback} and a timestamp.
 */
public final class ConfigHolder {

    public final Callback listener;

    public DurationMillis timestamp;

    public ConfigHolder(MultiCallback dependencies) {
        this.listener = dependencies;
    }

    public interface Callback {

    }
}
