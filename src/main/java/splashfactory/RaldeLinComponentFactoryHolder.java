/*
 * create returns a Holder wrapping the component; the Holder is a final box whose field is fixed
 * at construction.
 */
package splashfactory;

import android.content.Context;

import splash.RaldeLinComponent;

/**
 * Makes the animated-splash component of the client that a host launched the app for.
 */
public interface RaldeLinComponentFactoryHolder {
    Holder create(Context context, String clientId);

    final class Holder {
        public final RaldeLinComponent component;

        public Holder(RaldeLinComponent component) {
            this.component = component;
        }
    }
}
