/*
 * Kotlin function reference that rebuilds the authorize call on the receiving side with one read
 * through CredentialsKey, a cast to UserCredentials, then the constructor.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import com.yandex.passport.internal.entities.UserCredentials;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

/**
 * Builds an AuthorizeByUserCredentialsMethod from the UserCredentials stored under CredentialsKey.
 */
public final class OauthBundleAdapter extends FunctionReferenceImpl
  implements Function1
{
  public static final OauthBundleAdapter INSTANCE = new OauthBundleAdapter();

  public OauthBundleAdapter()
  {
    super(1, MethodCall.AuthorizeByUserCredentialsMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Bundle paramBundle = (Bundle)paramObject;
    Intrinsics.f("p0", paramBundle);
    // The cast throws ClassCastException if the stored value has another type; a new method object
    // is built on each call.
    return new MethodCall.AuthorizeByUserCredentialsMethod((UserCredentials)CredentialsKey.INSTANCE.readFromBundle(paramBundle));
  }
}
