package ixvolia;

import android.os.Looper;

import app.functions.Callback;
import app.internal.FunctionLambda;
import app.internal.Intrinsics;

// Returns whether the current thread's looper is the main looper.
public final class MainLooperCheck extends FunctionLambda implements Callback {

    public static final MainLooperCheck instance = new MainLooperCheck();

    public MainLooperCheck() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns false on threads without a looper, since myLooper is then null.
        return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper());
    }
}
