/*
 * invoke returns a new PlatformInfo for "android" on every call. c is one shared instance, and it
 * holds no state.
 */
package rg;

import app.flags.PlatformInfo;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of the flag attributes' platform: this program runs on Android.
 */
public final class a_2 implements Function0<PlatformInfo> {
    public static final a_2 c = new a_2();

    @Override
    public final PlatformInfo invoke() {
        return new PlatformInfo("android");
    }
}
