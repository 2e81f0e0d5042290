/*
 * Supplies an Android Context and a name; registry keys and every reporter call carry one of
 * these.
 */
package metrics;

import android.content.Context;

public interface MetricsSource {
    Context getContext();
    String getName();
}
