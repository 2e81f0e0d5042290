/*
 * A stateless singleton whose invoke returns Collections.emptyMap. That map is the same shared
 * immutable instance on every call, so callers cannot add entries to it.
 */
package component;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** The base default values of a child component: none. */
public final class Defaults implements Function0<Map<String, String>> {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }

    @Override
    public Map<String, String> invoke() {
        return Collections.emptyMap();
    }
}
