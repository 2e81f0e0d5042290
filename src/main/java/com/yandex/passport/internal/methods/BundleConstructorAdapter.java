/*
 * Kotlin function reference that turns a Bundle into a new MethodCall.BundleCall by calling its
 * one-Bundle constructor; callers share the single INSTANCE.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class BundleConstructorAdapter extends FunctionReferenceImpl
  implements Function1
{
  public static final BundleConstructorAdapter INSTANCE = new BundleConstructorAdapter();

  public BundleConstructorAdapter()
  {
    super(1, MethodCall.BundleCall.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    // The cast comes first, so a non-Bundle argument throws ClassCastException before any call
    // object exists.
    Bundle paramBundle = (Bundle)paramObject;
    Intrinsics.f("p0", paramBundle);
    return new MethodCall.BundleCall(paramBundle);
  }
}
