/*
 * Counts down a shared latch both when the connection is made and when it is suspended, so a
 * thread waiting on the latch is released by either event.
 */
package com.yandex.passport.internal.autologin;

import android.os.Bundle;

import com.yandex.passport.legacy.LegacyLogger;

import java.util.concurrent.CountDownLatch;

public final class ConnectionLatchCallbacks implements f7.d_2.b_2 {
  public final CountDownLatch latch;

  public ConnectionLatchCallbacks(CountDownLatch latch) {
    this.latch = latch;
  }

  @Override
  public final void H(Bundle connectionHint) {
    LegacyLogger.log("onConnected");
    latch.countDown();
  }

  @Override
  public final void s(int cause) {
    LegacyLogger.log("onConnectionSuspended");
    latch.countDown();
  }
}
