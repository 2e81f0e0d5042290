/*
 * Each invoke asks the builder's current context for the "component_settings" preferences in
 * MODE_PRIVATE. Android hands back the same SharedPreferences object for a name within one
 * process.
 */
package component;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/** Opens the child component's settings in the builder's context. */
public final class SettingsProvider implements Function0<SharedPreferences> {
    public final ChildCreatorConfig.Builder builder;

    public SettingsProvider(ChildCreatorConfig.Builder builder) {
        this.builder = builder;
    }

    @Override
    public SharedPreferences invoke() {
        return builder.context.getSharedPreferences("component_settings", Context.MODE_PRIVATE);
    }
}
