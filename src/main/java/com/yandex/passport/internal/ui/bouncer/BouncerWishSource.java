/*
 * Buffers wishes in a shared flow without replay and lets any holder of the source send one
 * without suspending; BouncerActivity collects the flow into the model.
 */
package com.yandex.passport.internal.ui.bouncer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Carries the wishes of the bouncer screens to the bouncer model; it lives as long as its
 * activity, whose lifecycle scope runs the screens' work.
 */
public final class BouncerWishSource {
    public final ComponentActivity activity;
    public final CoroutineScope coroutineScope;
    /**
     * No replay and 64 buffered slots: a wish reaches only collectors present when it is sent.
     */
    private final MutableSharedFlow<Object> wishFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);

    public BouncerWishSource(ComponentActivity activity) {
        this.activity = activity;
        this.coroutineScope = LifecycleOwnerKt.getLifecycleScope(activity);
    }

    public final SharedFlow<Object> getWishes() {
        return wishFlow;
    }

    public final void send(Object wish) {
        // tryEmit fails only when 64 wishes wait for a slow collector; with no collector at all it
        // succeeds and the wish is lost.
        if (!wishFlow.tryEmit(wish)) {
            throw new IllegalStateException("Too many pending wishes, dropped " + wish);
        }
    }

    /**
     * These four names all go through send and its overflow check.
     */
    public final void sendWish(Object wish) {
        send(wish);
    }

    public final void accept(Object wish) {
        send(wish);
    }

    public final void emit(Object wish) {
        send(wish);
    }

    public final void post(Object wish) {
        send(wish);
    }
}
