package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.PassportClientToken;

/**
 * Argument that writes a PassportClientToken under PassportClientTokenKey, read back by
 * PassportClientTokenAdapter.
 */
public final class PassportClientTokenMethod extends ValueParam<PassportClientToken>
{
  public PassportClientTokenMethod(PassportClientToken paramPassportClientToken)
  {
    super(PassportClientTokenKey.INSTANCE, paramPassportClientToken);
  }
}
