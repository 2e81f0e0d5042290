// Stands for androidx.activity's ActivityResultContract under its shrunk member names: a builds the launch intent, c reads the result.
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class a_2<I, O> extends ActivityResultContract<I, O> {
    public abstract Intent a(Context context, I input);

    public abstract O c(Intent intent, int resultCode);

    @Override
    public final Intent createIntent(Context context, I input) {
        return a(context, input);
    }

    @Override
    public final O parseResult(int resultCode, Intent intent) {
        return c(intent, resultCode);
    }
}
