/*
 * Wires a BouncerModel's flows into coroutines launched in this ViewModel's scope. The constructor
 * takes the model from a component created through PassportDi and collects stateFlow into
 * model.reduce. It then merges the flows produced by every action processor and every state
 * processor and emits their values back into stateFlow, and does the same for firstFlow and
 * secondFlow. All collection is launched in the constructor.
 */
package com.yandex.passport.internal.ui.bouncer;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import mvi.Actor;
import mvi.Middleware;

import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent;

import kotlinx.coroutines.flow.FlowKt;
import ii.l_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import java.util.ArrayList;
import java.util.Iterator;

public final class BouncerViewModel extends ViewModel implements kotlinx.coroutines.CoroutineScope {

    /**
     * Field initializers run before the constructor body, so the component and its model already
     * exist when the constructor wires the flows.
     */
    public final BouncerModelComponent loginModelComponent = PassportDi.getInstance().createLoginModelComponent(new ModelHost(this));

    public BouncerViewModel() {
        BouncerModel model = this.loginModelComponent.getModel();
        model.getClass();
        MutableSharedFlow stateFlow = model.stateFlow;
        // Every value emitted to stateFlow, including those the processors re-emit below, is
        // passed to model.reduce.
        FlowKt.launchIn(FlowKt.onEach(stateFlow, (Function2) (action, continuation) -> model.reduce((BouncerAction) action, (Continuation) continuation)), this);
        Iterable iterable = (Iterable) model.actionProcessors.get();
        // Each action processor gets stateFlow and model.actions through Actor.a and returns a
        // flow. These flows are merged and emitted back into stateFlow.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            arrayList.add(((Actor) it.next()).a(stateFlow, model.actions));
        }
        int concurrency = FlowKt.getDEFAULT_CONCURRENCY();
        Function2 actionCollector = (action, continuation) -> stateFlow.emit(action, (Continuation) continuation);
        FlowKt.launchIn(FlowKt.onEach(FlowKt.merge(arrayList), actionCollector), this);
        Iterable iterable2 = (Iterable) model.stateProcessors.get();
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            // Each Middleware.accept takes stateFlow and yields a flow whose values, like the
            // actors', go back into stateFlow through the same emitting collector.
            arrayList2.add(((Middleware) it2.next()).accept(stateFlow));
        }
        int concurrency2 = FlowKt.getDEFAULT_CONCURRENCY();
        Function2 stateCollector = actionCollector;
        FlowKt.launchIn(FlowKt.onEach(FlowKt.merge(arrayList2), stateCollector), this);
        // firstFlow and secondFlow feed stateFlow too, so their values also reach reduce.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.merge(model.firstFlow, model.secondFlow), actionCollector), this);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return c5.g_2.o(this).getCoroutineContext();
    }

    public static final class ModelHost {
        /**
         * The host keeps no reference to the view model it receives.
         */
        public ModelHost(BouncerViewModel viewModel) {
            l_2.f("twm", viewModel);
        }
    }
}
