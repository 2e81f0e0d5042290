/*
 * Every invocation returns the identical GetUidsForPushSubscriptionMethod.INSTANCE, so no per-call
 * object is created and results compare equal by reference.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps any bundle to the GetUidsForPushSubscriptionMethod singleton; the bundle contents are ignored.
 */
public final class EmptyBundleResultAdapterSix extends Lambda
  implements Function1
{
  public static final EmptyBundleResultAdapterSix INSTANCE = new EmptyBundleResultAdapterSix();

  public EmptyBundleResultAdapterSix()
  {
    // Lambda(1) records arity one, matching the Function1 contract.
    super(1);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Intrinsics.f("<anonymous parameter 0>", (Bundle)paramObject);
    return MethodCall.GetUidsForPushSubscriptionMethod.INSTANCE;
  }
}
