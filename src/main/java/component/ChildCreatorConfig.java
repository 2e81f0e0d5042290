/*
 * Builder keeps the context exactly as given. It also exposes a mutable HashMap of defaults and an
 * ArrayList of components that callers fill in place, because it has no setters and no build step.
 */
package component;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a child component is made from: the context, default values and the components it holds. */
public final class ChildCreatorConfig {
    private ChildCreatorConfig() {
    }

    public static final class Builder {
        public final Context context;
        public final Map<String, String> defaults = new HashMap<>();
        public final List<Object> components = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }
    }
}
