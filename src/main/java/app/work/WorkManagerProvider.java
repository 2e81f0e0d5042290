/*
 * Lazy initializer that returns the WorkManagerImpl singleton for the given context;
 * WorkEnqueuer's Lazy calls it once and reuses the result.
 */
package app.work;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.work.impl.WorkManagerImpl;

public final class WorkManagerProvider extends Lambda implements Function0 {
    public final Context context;

    public WorkManagerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.context);
        Intrinsics.e("getInstance(context)", workManager);
        return workManager;
    }
}
