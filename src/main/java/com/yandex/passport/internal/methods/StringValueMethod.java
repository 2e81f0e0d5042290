/*
 * BundleArgument holding one String: getValue returns it, and putToBundle writes it with
 * Bundle.putString under the key given to the superclass.
 */
package com.yandex.passport.internal.methods;

import android.os.Bundle;

public final class StringValueMethod extends BundleArgument
{
  public final String value;

  public StringValueMethod(String paramString1, String paramString2)
  {
    super(paramString1);
    this.value = paramString2;
  }

  @Override
  public final Object getValue()
  {
    return this.value;
  }

  @Override
  public final void putToBundle(Bundle paramBundle)
  {
    paramBundle.putString(this.key, this.value);
  }
}
