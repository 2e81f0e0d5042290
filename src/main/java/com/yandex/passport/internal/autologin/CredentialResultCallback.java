/*
 * Receives the result of a credential request, publishes a usable credential into a shared
 * AtomicReference, and then counts down a shared latch so a waiting thread can read the reference
 * after await returns.
 */
package com.yandex.passport.internal.autologin;

import com.google.android.gms.auth.api.credentials.Credential;

import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CredentialResultCallback implements ResultCallback<CredentialRequestResult> {
  public final AtomicReference credentialRef;
  public final CountDownLatch latch;

  public CredentialResultCallback(AtomicReference credentialRef, CountDownLatch latch) {
    this.credentialRef = credentialRef;
    this.latch = latch;
  }

  @Override
  public final void onResult(CredentialRequestResult result) {
    if (result.getStatus().isSuccess()) {
      Credential credential = result.getCredential();
      // Only credentials whose id and password are both set are published; otherwise the reference
      // keeps its previous value.
      if (credential != null && credential.getId() != null && credential.getPassword() != null) {
        credentialRef.set(credential);
      }
    }
    // Counted down also for failed or incomplete results, so a waiter is not left blocked; the set
    // above happens before this, so its value is visible after await.
    latch.countDown();
  }
}
