package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.ClientToken;

/**
 * Argument that writes a ClientToken under PassportClientTokenKey, read back by
 * PassportClientTokenAdapter.
 */
public final class PassportClientTokenMethod extends ValueParam<ClientToken>
{
  public PassportClientTokenMethod(ClientToken paramPassportClientToken)
  {
    super(PassportClientTokenKey.INSTANCE, paramPassportClientToken);
  }
}
