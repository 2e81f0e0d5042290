/*
 * Singleton StringKey named "client_id", built with the one-argument constructor.
 */
package com.yandex.passport.internal.methods;

public final class ClientIdKey extends StringKey
{
  public static final ClientIdKey INSTANCE = new ClientIdKey();

  public ClientIdKey()
  {
    super("client_id");
  }
}
