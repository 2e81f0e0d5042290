// Stand-in for the activity-result helpers: a result code with or without extras, and the extras bundle (androidx.core's bundleOf).
package results;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class ResultFactory {
    private ResultFactory() {
    }

    public static ActivityResult ofCode(int resultCode) {
        return new ActivityResult(resultCode, null);
    }

    public static ActivityResult withData(int resultCode, Bundle extras) {
        return new ActivityResult(resultCode, new Intent().putExtras(extras));
    }

    /** kotlin.ResultKt.createFailure under this name too. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SafeVarargs
    public static Bundle extras(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
