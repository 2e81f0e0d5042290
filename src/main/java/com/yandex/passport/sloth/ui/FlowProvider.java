/*
 * Exposes a shared coroutine flow that callers can collect from.
 */
package com.yandex.passport.sloth.ui;

public interface FlowProvider {
   kotlinx.coroutines.flow.SharedFlow flow();
}
