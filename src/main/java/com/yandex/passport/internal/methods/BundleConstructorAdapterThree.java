/*
 * Kotlin function reference to the MethodCall.BundleCallThree constructor: invoke takes a Bundle
 * and returns a fresh BundleCallThree built from it.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class BundleConstructorAdapterThree extends FunctionReferenceImpl
  implements Function1
{
  public static final BundleConstructorAdapterThree INSTANCE = new BundleConstructorAdapterThree();

  public BundleConstructorAdapterThree()
  {
    super(1, MethodCall.BundleCallThree.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    // Any argument that is not a Bundle throws ClassCastException here, and each invocation
    // creates a new call object.
    Bundle paramBundle = (Bundle)paramObject;
    Intrinsics.f("p0", paramBundle);
    return new MethodCall.BundleCallThree(paramBundle);
  }
}
