package com.yandex.passport.internal.methods;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

/**
 * Builds a SetAutoLoginFromSmartlockDisabledMethod from the flag BooleanFlagParam reads out of the bundle.
 */
public final class StashBundleAdapter extends FunctionReferenceImpl
  implements Function1
{
  public static final StashBundleAdapter INSTANCE = new StashBundleAdapter();

  public StashBundleAdapter()
  {
    super(1, MethodCall.SetAutoLoginFromSmartlockDisabledMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Bundle paramBundle = (Bundle)paramObject;
    // Null bundles are rejected before BooleanFlagParam reads anything.
    Intrinsics.f("p0", paramBundle);
    return new MethodCall.SetAutoLoginFromSmartlockDisabledMethod(BooleanFlagParam.INSTANCE.readFromBundle(paramBundle));
  }
}
