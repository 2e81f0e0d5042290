/*
 * Kotlin function reference bound to a NetworkApi instance. When invoked with an OkHttp Response,
 * it reads the body as JSON and throws NetworkResponseException with the first error code, unless
 * status is "ok" or account.auth_passed is the only error. On success it returns Unit, and
 * exceptions, checked ones included, propagate unwrapped.
 */
package com.yandex.passport.internal.network.client;

import okhttp3.Response;
import com.yandex.passport.internal.network.NetworkApi;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;
import kotlin.Unit;

import java.util.List;

import org.json.JSONObject;

public final class MultistepMagicLinkCommitHandler extends FunctionReferenceImpl implements Function1 {
  public MultistepMagicLinkCommitHandler(NetworkApi multistepMagicLinkCommitParser) {
    // Arity 1 plus the method name and JVM signature form the Kotlin reference metadata; the
    // receiver is bound here.
    super(1, multistepMagicLinkCommitParser, NetworkApi.class,
        "parseMultistepMagicLinkCommitResponse",
        "parseMultistepMagicLinkCommitResponse(Lokhttp3/Response;)V", 0);
  }

  @Override
  public final Object invoke(Object o) {
    try {
      Response response = (Response) o;
      Intrinsics.f("p0", response);
      String body = NetworkApi.readBody(response);
      JSONObject object = new JSONObject(body);
      // A missing status key makes getString throw a JSONException, which is rethrown as is.
      if (!"ok".equals(object.getString("status"))) {
        List errors = NetworkApi.getErrorList(object);
        // A null list, or one holding only account.auth_passed, lets a non-ok status return Unit;
        // otherwise the first remaining entry becomes the message.
        if (errors != null) {
          // "account.auth_passed" does not count as a failure
          errors.remove("account.auth_passed");
          if (errors.size() > 0) {
            throw new NetworkResponseException((String) errors.get(0));
          }
        }
      }
      return Unit.INSTANCE;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable, checked ones included, without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
