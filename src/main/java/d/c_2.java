/*
 * Pass-through contract: createIntent returns the input Intent unchanged, and parseResult wraps
 * the result code and the returned Intent in an ActivityResult. It keeps the base
 * getSynchronousResult, which returns null.
 */
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import contract.ActivityResultContract;

import ii.Intrinsics;

public final class c_2 extends ActivityResultContract {
    @Override // contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.f("context", context);
        Intrinsics.f("input", intent);
        return intent;
    }

    @Override // contract.ActivityResultContract
    public final Object parseResult(Intent intent, int i) {
        return new ActivityResult(i, intent);
    }
}
