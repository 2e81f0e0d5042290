package com.yandex.passport.internal.methods;

/**
 * String key "stash-cell", created with mode 1.
 */
public final class StashCellKey extends StringKey
{
  public static final StashCellKey INSTANCE = new StashCellKey();

  public StashCellKey()
  {
    super("stash-cell", 1);
  }
}
