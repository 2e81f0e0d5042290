/*
 * Wraps one of four argument types as a ValueParam, each paired with its own key singleton:
 * TrackId with TrackIdMethod, PaymentAuthArguments with PaymentAuthArgumentsKey, AuthCode with
 * PassportCodeKey and a String with MachineReadableLoginKey.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.AuthCode;
import com.yandex.passport.internal.entities.TrackId;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;

public final class AuthMethod extends ValueParam
{
  public AuthMethod(TrackId paramAuthPayload)
  {
    super(TrackIdMethod.INSTANCE, paramAuthPayload);
  }

  public AuthMethod(PaymentAuthArguments paramPaymentAuthArguments)
  {
    super(PaymentAuthArgumentsKey.INSTANCE, paramPaymentAuthArguments);
  }

  public AuthMethod(AuthCode paramCode)
  {
    super(PassportCodeKey.INSTANCE, paramCode);
  }

  public AuthMethod(String paramString)
  {
    super(MachineReadableLoginKey.INSTANCE, paramString);
  }
}
