package com.yandex.passport.internal.methods;

/**
 * Plain string key named "stash-value".
 */
public final class StashValueKey extends StringKey
{
  public static final StashValueKey INSTANCE = new StashValueKey();

  public StashValueKey()
  {
    super("stash-value");
  }
}
