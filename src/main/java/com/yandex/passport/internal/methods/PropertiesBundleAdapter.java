/*
 * Rebuilds a GetAuthorizationUrlMethod from a Bundle through a single read; INSTANCE is the shared
 * function object passed wherever a Bundle-to-call mapping is needed.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

/**
 * Builds a GetAuthorizationUrlMethod from the AuthorizationUrlProperties stored under AuthorizationUrlPropertiesParam.
 */
public final class PropertiesBundleAdapter extends FunctionReferenceImpl
  implements Function1
{
  public static final PropertiesBundleAdapter INSTANCE = new PropertiesBundleAdapter();

  public PropertiesBundleAdapter()
  {
    super(1, MethodCall.GetAuthorizationUrlMethod.class, "<init>", "<init>(Landroid/os/Bundle;)V", 0);
  }

  @Override
  public final Object invoke(Object paramObject)
  {
    Bundle paramBundle = (Bundle)paramObject;
    Intrinsics.f("p0", paramBundle);
    // Unlike the sibling adapters there is no explicit cast, so the value reaches the constructor
    // with whatever type readFromBundle declares.
    return new MethodCall.GetAuthorizationUrlMethod(AuthorizationUrlPropertiesParam.INSTANCE.readFromBundle(paramBundle));
  }
}
