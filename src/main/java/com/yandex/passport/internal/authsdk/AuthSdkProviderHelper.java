/*
 * Gathers unrelated single-method callbacks for several interfaces in one class, plus a static
 * parser that turns a method name into its numeric code. None of them share state, so they can be
 * called in any order.
 */
package com.yandex.passport.internal.authsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.yandex.passport.legacy.async.ResultCallback;

import d4.c_2;
import d4.d_2;

public final class AuthSdkProviderHelper implements n.a_2, ra.f_2.a_2, ResultCallback, bh.b_2 {
  // GetAccounts is the only known method name; it maps to code 1
  public static int methodFromName(final String name) {
    // A null name fails with NullPointerException before any comparison, and every other unknown
    // name fails with IllegalArgumentException.
    if (name == null) {
      String message;
      message = "Name is null";
      throw new NullPointerException(message.toString());
    }
    if (name.equals("GetAccounts")) {
      return 1;
    }
    String message;
    message = "No enum constant com.yandex.passport.internal.authsdk.AuthSdkProviderHelper.Method.".concat(name);
    throw new IllegalArgumentException(message.toString());
  }

  @Override
  public final void logIconLoadError(Object o0) {
    Throwable it = (Throwable)o0;
    boolean enabled = c_2.b();
    if (enabled) {
      c_2.c(d_2.ERROR, null, "Error loading app icon", it);
    }
  }

  @Override
  public final Object apply(Object o0) {
    return ((m1.b_2)o0).h();
  }

  @Override
  public final String b(final Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    // Returns an empty string rather than null when the context has no ApplicationInfo; otherwise
    // a targetSdkVersion of 33 gives "33".
    return applicationInfo == null ? "" : String.valueOf(applicationInfo.targetSdkVersion);
  }

  @Override
  public final Object get() {
    return af.d_2.j();
  }
}
