/*
 * Holds a starter, a result awaiter and a context, all final and set at construction, and adds no
 * behavior of its own.
 */
package jsresult;

import android.content.Context;

import platform.activity.result.ActivityResultAwaiter;

import starter.ActivityStarterAdapter;

/**
 * The page's calls that start an activity and wait for its result.
 */
public final class ActivityResultJsApi {
    public final ActivityStarterAdapter starter;
    public final ActivityResultAwaiter resultAwaiter;
    public final Context context;

    public ActivityResultJsApi(ActivityStarterAdapter starter, ActivityResultAwaiter resultAwaiter, Context context) {
        this.starter = starter;
        this.resultAwaiter = resultAwaiter;
        this.context = context;
    }
}
