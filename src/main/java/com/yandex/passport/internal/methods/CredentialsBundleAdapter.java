/*
 * Rebuilds a GetTokenMethod from a Bundle by reading three values through their key singletons and
 * handing them to its three-argument constructor; INSTANCE is the reusable function object.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

/**
 * Builds a GetTokenMethod from three entries of one bundle: the Uid, the client credentials
 * and the payment auth arguments.
 */
public final class CredentialsBundleAdapter extends FunctionReferenceImpl
  implements Function1
{
  public static final CredentialsBundleAdapter INSTANCE = new CredentialsBundleAdapter();

  public CredentialsBundleAdapter()
  {
    super(1, MethodCall.GetTokenMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Bundle paramBundle = (Bundle)paramObject;
    Intrinsics.f("p0", paramBundle);
    // Java evaluates the reads left to right: PassportUidMethod, then ClientCredentialsMethod,
    // then PaymentAuthArgumentsKey. Each result is cast to the constructor's parameter type, so a
    // stored value of another type throws ClassCastException.
    return new MethodCall.GetTokenMethod((Uid)PassportUidMethod.INSTANCE.readFromBundle(paramBundle), (ClientCredentials)ClientCredentialsMethod.INSTANCE.readFromBundle(paramBundle), (PaymentAuthArguments)PaymentAuthArgumentsKey.INSTANCE.readFromBundle(paramBundle));
  }
}
