/*
 * Two keys are equal when their names match; the context takes no part in equals or hashCode,
 * which stay consistent with each other.
 */
package metrics;

import android.content.Context;

/**
 * Names where metrics come from: the analytics reporter (by its API key) that they are sent to.
 * Two keys with one name are one source.
 */
public final class MetricKey implements MetricsSource {
    public final Context context;
    public final String name;

    public MetricKey(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // A null name throws NullPointerException here and in hashCode.
        return other instanceof MetricKey && name.equals(((MetricKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
