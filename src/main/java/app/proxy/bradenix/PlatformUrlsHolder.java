/*
 * Keeps the current PlatformUrls in memory and in SharedPreferences. The constructor decodes a
 * stored copy and uses the given initial urls when none decodes. getUrls returns the held value.
 * isBlocked replaces and stores the value only when a different one arrives.
 */
package app.proxy.bradenix;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.go.features.bradenix.PlatformUrls;

import app.ui.FlagStorage;
import bradenix.BradeNixConfig;
import ii.l_2;
import kotlin.jvm.internal.Reflection;
import o9.c1_2;
import uh.k_2;

import java.util.concurrent.CancellationException;

public final class PlatformUrlsHolder implements BradeNixConfig {
    public final SharedPreferences preferences;
    public PlatformUrls currentUrls;

    public PlatformUrlsHolder(Context context, PlatformUrls platformUrls) {
        l_2.f("context", context);
        l_2.f("initialUrls", platformUrls);
        // Mode 0 is MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.yandex.go.features.bradenix.ProxyHolderImpl", 0);
        String string = this.preferences.getString("com.yandex.go.features.bradenix.BasePlatformUrls", "");
        // A null read is replaced with the same default, so the decoder never receives null.
        if (string == null) {
            string = "";
        }
        Object obj;
        try {
            obj = FlagStorage.decode(c1_2.D(yi.a_2.d.b, Reflection.typeOf(PlatformUrls.class)), string);
        } catch (Throwable th2) {
            if (th2 instanceof CancellationException) {
                throw th2;
            }
            obj = c1_2.m(th2);
        }
        Throwable error = k_2.a(obj);
        if (error != null) {
            error.toString();
        }
        // When obj is a k_2.a_2 it is treated as absent and platformUrls is used; a decoded null
        // also falls back to it.
        PlatformUrls platformUrls2 = (PlatformUrls) (obj instanceof k_2.a_2 ? null : obj);
        this.currentUrls = platformUrls2 == null ? platformUrls : platformUrls2;
    }

    @Override
    public final PlatformUrls getUrls() {
        return this.currentUrls;
    }

    // Returns true only when the urls changed and were stored
    @Override
    public final boolean isBlocked(PlatformUrls platformUrls) {
        boolean z = false;
        if (!l_2.a(this.currentUrls, platformUrls)) {
            // The field is updated before the write, so getUrls returns the new value even if
            // commit fails and false is returned.
            this.currentUrls = platformUrls;
            String b = FlagStorage.encode(c1_2.D(yi.a_2.d.b, Reflection.typeOf(PlatformUrls.class)), platformUrls);
            SharedPreferences.Editor edit = this.preferences.edit();
            // commit writes synchronously, and its success flag becomes the result.
            z = edit.putString("com.yandex.go.features.bradenix.BasePlatformUrls", b).commit();
        }
        return z;
    }
}
