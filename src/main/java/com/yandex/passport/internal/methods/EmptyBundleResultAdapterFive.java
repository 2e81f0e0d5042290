/*
 * Every invocation returns the identical UploadDiaryMethod.INSTANCE, so no per-call object is
 * created and results compare equal by reference.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps any bundle to the UploadDiaryMethod singleton; the bundle contents are ignored.
 */
public final class EmptyBundleResultAdapterFive extends Lambda
  implements Function1
{
  public static final EmptyBundleResultAdapterFive INSTANCE = new EmptyBundleResultAdapterFive();

  public EmptyBundleResultAdapterFive()
  {
    // Lambda(1) records arity one, matching the Function1 contract.
    super(1);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Intrinsics.f("<anonymous parameter 0>", (Bundle)paramObject);
    return MethodCall.UploadDiaryMethod.INSTANCE;
  }
}
