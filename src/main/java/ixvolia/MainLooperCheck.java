/*
 * Reports, as a Boolean from invoke, whether the calling thread runs the main looper.
 */
package ixvolia;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

// Returns whether the current thread's looper is the main looper.
public final class MainLooperCheck extends Lambda implements Function0 {

    public static final MainLooperCheck instance = new MainLooperCheck();

    public MainLooperCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A thread without a looper gets null from myLooper, so the comparison yields false there.
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }
}
