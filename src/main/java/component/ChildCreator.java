/*
 * Holds what a child component is built from, with every value fixed at construction. token,
 * settings and baseDefaults are kotlin Lazy values, so whatever supplies them runs on the first
 * read of value and not when the ChildCreator is made. Later reads reuse that first result.
 */
package component;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/** A child component: its context and defaults, its token, settings and default values made on first use, and a clock. */
public final class ChildCreator {
    public final Context context;
    public final Map<String, String> defaults;
    /**
     * Because it is Lazy, one random token stays the same for every read on this instance.
     */
    public final Lazy<String> token;
    public final Lazy<SharedPreferences> settings;
    public final Lazy<Map<String, String>> baseDefaults;
    public final DefaultClock clock;
    public final List<Object> components;

    public ChildCreator(Context context, Map<String, String> defaults, Lazy<String> token, Lazy<SharedPreferences> settings,
            Lazy<Map<String, String>> baseDefaults, DefaultClock clock, List<Object> components) {
        this.context = context;
        this.defaults = defaults;
        this.token = token;
        this.settings = settings;
        this.baseDefaults = baseDefaults;
        this.clock = clock;
        this.components = components;
    }
}
