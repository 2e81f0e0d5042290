/*
 * Function object that turns a Bundle back into a DropTokenMethod; it reads with the same key that
 * PassportClientTokenMethod writes under, so the two must stay on one key.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import com.yandex.passport.internal.entities.ClientToken;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

/**
 * Builds a DropTokenMethod from the ClientToken stored under PassportClientTokenKey.
 */
public final class PassportClientTokenAdapter extends FunctionReferenceImpl
  implements Function1
{
  public static final PassportClientTokenAdapter INSTANCE = new PassportClientTokenAdapter();

  public PassportClientTokenAdapter()
  {
    super(1, MethodCall.DropTokenMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Bundle paramBundle = (Bundle)paramObject;
    Intrinsics.f("p0", paramBundle);
    // A stored value that is not a ClientToken fails the cast with ClassCastException; each call
    // builds a new DropTokenMethod.
    return new MethodCall.DropTokenMethod((ClientToken)PassportClientTokenKey.INSTANCE.readFromBundle(paramBundle));
  }
}
