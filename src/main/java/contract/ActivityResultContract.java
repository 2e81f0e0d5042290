/*
 * Base for contracts that build a launch Intent from an input and turn a result code plus an
 * Intent into an output. getSynchronousResult returns null by default; RequestMultiplePermissions
 * overrides it.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import ii.Intrinsics;

public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I i);

    public a_3 getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        Intrinsics.f("context", componentActivity);
        return null;
    }

    public abstract Object parseResult(Intent intent, int i);

    /**
     * Wrapper for a result that is available immediately; its value may be null.
     */
    public static final class a_3<T> {
        public final T value;

        public a_3(T obj) {
            this.value = obj;
        }
    }
}
