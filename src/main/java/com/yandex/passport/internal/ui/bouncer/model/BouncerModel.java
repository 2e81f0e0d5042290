package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.Bouncer;
import com.yandex.passport.internal.report.ReportStringParameter;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerWishMapper;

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
    public final MutableSharedFlow<BouncerAction> stateFlow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.SUSPEND);
    public final MutableStateFlow<BouncerState> actions = StateFlowKt.MutableStateFlow(new BouncerState());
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
        this.firstFlow = FlowKt.mapNotNull(wishes, (Function2<BouncerWish, Continuation<? super BouncerAction>, Object>) (wish, continuation) -> mapWish(wish));
        this.secondFlow = FlowKt.mapNotNull(events.events, (Function2<BouncerEvent, Continuation<? super BouncerAction>, Object>) (event, continuation) -> {
            reducer.reporter.reportWithParams(Bouncer.BouncerModel.BouncerModelEventMap.INSTANCE, new ReportStringParameter("event", event.toString()));
            return new BouncerAction.ProcessEvent(event);
        });
    }

    /** Folds one action of the bus into the state. */
    public final Object reduce(BouncerAction action, Continuation<? super Unit> continuation) {
        actions.setValue(reducer.reduce(actions.getValue(), action));
        return Unit.INSTANCE;
    }

    public final BouncerAction mapWish(BouncerWish wish) {
        reducer.reporter.reportWithParams(Bouncer.BouncerModel.BouncerModelWishMap.INSTANCE, new ReportStringParameter("wish", wish.toString()));
        BouncerState state = actions.getValue();
        if (wish instanceof BouncerWish.ActivityOpenBouncerWish) {
            return new BouncerAction.LoadAccounts(((BouncerWish.ActivityOpenBouncerWish) wish).loginProperties);
        }
        if (wish instanceof BouncerWish.AccountSelected) {
            return new BouncerAction.AccountSelected(((BouncerWish.AccountSelected) wish).masterAccount);
        }
        if (wish instanceof BouncerWish.SelectChildBouncerWish) {
            BouncerWish.SelectChildBouncerWish child = (BouncerWish.SelectChildBouncerWish) wish;
            return new BouncerAction.ChildSelected(child.childAccount, child.loginProperties);
        }
        if (wish instanceof BouncerWish.DeleteAccountBouncerWish) {
            return new BouncerAction.DeleteAccount(((BouncerWish.DeleteAccountBouncerWish) wish).masterAccount);
        }
        if (wish instanceof BouncerWish.ActivityResultWish) {
            BouncerWish.ActivityResultWish result = (BouncerWish.ActivityResultWish) wish;
            return new BouncerAction.ProcessFallbackResult(result.data, result.resultCode);
        }
        if (wish instanceof BouncerWish.AddNewAccountBouncerWish) {
            return state.loginProperties != null ? new BouncerAction.ShowMansion(state.loginProperties) : null;
        }
        if (wish instanceof BouncerWish.RestartBouncerWish) {
            return BouncerAction.Idle.INSTANCE;
        }
        if (wish instanceof BouncerWish.BackBouncerWish) {
            BouncerParameters parameters = state.bouncerParameters;
            // Back from the web or native login goes to the chooser while there is one.
            if (parameters != null && !parameters.accounts.isEmpty() && !(state.uiState instanceof UiState.Roundabout)) {
                return new BouncerAction.ShowRoundabout(new UiState.Roundabout(parameters.loginProperties, parameters.accounts));
            }
            return new BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE);
        }
        if (wish instanceof BouncerWish.Dismiss) {
            return BouncerAction.Dismiss.INSTANCE;
        }
        return new BouncerAction.OnResult(BouncerResult.Cancelled.INSTANCE);
    }
}
