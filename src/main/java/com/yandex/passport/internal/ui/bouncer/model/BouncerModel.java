/*
 * Keeps the bouncer state in a state flow and turns the two inputs, screen wishes and web-flow
 * events, into flows of actions. The reducer changes the state through reduce. Neither input flow
 * does any work until it is collected, and no collection starts here.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.Bouncer;
import com.yandex.passport.internal.report.ReportStringParameter;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The bouncer orchestrator: every action goes over one bus; the reducer folds it into the state,
 * the actors (which see the state) and the middlewares answer with further actions. Wishes of the
 * screens and events of the web flow come in as actions too.
 *
 * BouncerViewModel reads the bus as stateFlow and the state as actions.
 */
public final class BouncerModel {
    public final BouncerReducer reducer;
    public final BouncerActors actionProcessors;
    public final BouncerMiddlewares stateProcessors;
    public final BouncerWishMapper wishMapper;
    public final BouncerEvents events;
    /**
     * The action bus: no replay, 64 buffered slots.
     */
    public final MutableSharedFlow<BouncerAction> stateFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    /**
     * Holds the current BouncerState, starting from a default one; BouncerActivity renders every
     * value it takes.
     */
    public final MutableStateFlow<BouncerState> actions = StateFlowKt.MutableStateFlow(new BouncerState());
    /**
     * Filled by BouncerActivity from the wish source; emit suspends while all 16 slots are full.
     */
    public final MutableSharedFlow<BouncerWish> wishes = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);
    public final Flow<BouncerAction> firstFlow;
    public final Flow<BouncerAction> secondFlow;

    public BouncerModel(BouncerReducer reducer, BouncerActors actors, BouncerMiddlewares middlewares,
            BouncerWishMapper wishMapper, BouncerEvents events) {
        this.reducer = reducer;
        this.actionProcessors = actors;
        this.stateProcessors = middlewares;
        this.wishMapper = wishMapper;
        this.events = events;
        // A wish for which the mapper returns null yields no action and is dropped.
        this.firstFlow = FlowKt.mapNotNull(wishes, (Function2<BouncerWish, Continuation<? super BouncerAction>, Object>) (wish, continuation) -> mapWish(wish));
        this.secondFlow = FlowKt.mapNotNull(events.events, (Function2<BouncerEvent, Continuation<? super BouncerAction>, Object>) (event, continuation) -> {
            // Every event is reported by its toString before it becomes a ProcessEvent action.
            reducer.reporter.reportWithParams(Bouncer.BouncerModel.BouncerModelEventMap.INSTANCE, new ReportStringParameter("event", event.toString()));
            return new BouncerAction.ProcessEvent(event);
        });
    }

    /** Folds one action of the bus into the state. */
    public final Object reduce(BouncerAction action, Continuation<? super Unit> continuation) {
        // Reads the latest state each time, so actions fold in the order reduce is called; the
        // continuation is unused and the call never suspends.
        actions.setValue(reducer.reduce(actions.getValue(), action));
        return Unit.INSTANCE;
    }

    public final BouncerAction mapWish(BouncerWish wish) {
        // The mapper sees the state current at mapping time, so the same wish can map differently
        // as the state changes.
        return wishMapper.map(actions.getValue(), wish);
    }
}
