/*
 * On bind, watches a NetworkStatus flow for the loading screen. It deduplicates the status flow
 * and hands it, together with this collector, to a WaitConnectionCollector that runs in a
 * coroutine scope built from the bind continuation's context.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.bouncer.model.UiState;

import app.pelledex.ViewExtensionsKt;
import slab.BasePresenter;
import viewdsl.UiSlab;

public final class NetworkStateCollector extends BasePresenter {
    public final LoadingScreenView ui;
    public final BouncerWishSource wishSource;
    public final NetworkStatus networkObserver;

    public NetworkStateCollector(LoadingScreenView ui, BouncerWishSource wishSource, NetworkStatus networkObserver) {
        super();
        this.ui = ui;
        this.wishSource = wishSource;
        this.networkObserver = networkObserver;
    }

    @Override
    public final UiSlab getUi() {
        return ui;
    }

    // Launches collection of the network status flow in a scope built from the caller's context
    @Override
    public final Object performBind(Object value, kotlin.coroutines.Continuation continuation) {
        UiState.Closed blank = (UiState.Closed) value;
        // distinctUntilChanged drops consecutive equal statuses, so the collector reacts only when
        // the status changes.
        kotlinx.coroutines.flow.Flow statusFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(networkObserver.statusFlow);
        Object result = kotlinx.coroutines.i_2.b(ViewExtensionsKt.createScope(continuation.getContext()), null,
                new slab.SuspendBlock(c -> new WaitConnectionCollector(statusFlow, this).collect(c), null), 3);
        // Any value other than COROUTINE_SUSPENDED is replaced by uh.u_2.a; the suspension marker
        // is passed up unchanged so the caller can resume later.
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? uh.u_2.a : result;
    }
}
