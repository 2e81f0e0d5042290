/*
 * Creating an instance builds a Handler on the main looper and an empty HashSet but keeps neither,
 * so the object carries no state.
 */
package billing2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;

public final class BillingMainThreadSetup {

    public BillingMainThreadSetup() {
        new Handler(Looper.getMainLooper());
        new HashSet<>();
    }
}
