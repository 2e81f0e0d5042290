package com.yandex.passport.internal.autologin;

import com.google.android.gms.auth.api.credentials.Credential;

import f7.h_2;
import f7.i_2;

import z6.b_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands a credential request result to a waiting thread through the shared reference and latch.
 */
public final class CredentialResultCallback implements i_2 {
  public final AtomicReference credentialRef;
  public final CountDownLatch latch;

  public CredentialResultCallback(AtomicReference credentialRef, CountDownLatch latch) {
    this.credentialRef = credentialRef;
    this.latch = latch;
  }

  @Override
  public final void a(h_2 resultObject) {
    b_2 result = (b_2) resultObject;
    if (result.d().f()) {
      Credential credential = result.c();
      // Only credentials whose a and e fields are both set are published; otherwise the reference
      // keeps its previous value.
      if (credential != null && credential.a != null && credential.e != null) {
        credentialRef.set(credential);
      }
    }
    // Counted down on every result, success or not, so the waiter is released even when nothing is
    // stored.
    latch.countDown();
  }
}
