/*
 * Runs as a suspending block. invoke takes the scope and a continuation, builds a fresh copy
 * through i bound to the same controller, and starts it by calling o with Unit. o walks the
 * external controller's resultChannel with a ChannelIterator kept in a field, so the loop survives
 * suspension, and hands each IntentData to startActivityForResult. The block ends once the channel
 * reports no more elements.
 */
package platform.activity.result;

import bi.i_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ChannelIterator;

/**
 * Starts on the host activity every request that the external controller queued, in order, for as
 * long as the collecting scope lives.
 */
public final class ExternalRequestsCollector extends i_2 implements Function2<Object, Object, Object> {
    public final ActivityResultController controller;
    /**
     * Set once, on the first run of o, and kept across every suspension after that.
     */
    public ChannelIterator iterator;
    /**
     * 0 on the first run. 1 once the loop has asked hasNext, so a resume knows that result holds
     * hasNext's answer.
     */
    public int label;

    public ExternalRequestsCollector(ActivityResultController controller, Continuation<? super ExternalRequestsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation<kotlin.Unit> i(Object value, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new ExternalRequestsCollector(this.controller, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExternalRequestsCollector) (Object) i(scope, (Continuation) continuation)).o(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A resume that carries a failure is rethrown here, before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.iterator = this.controller.externalController.resultChannel.iterator();
        } else if (!(Boolean) result) {
            return kotlin.Unit.INSTANCE;
        } else {
            start();
        }
        while (true) {
            this.label = 1;
            Object hasNext = this.iterator.hasNext(this);
            // hasNext had to wait for an element, so o is called again with its answer, and label
            // 1 routes that answer to the branch above.
            if (hasNext == suspended) {
                return suspended;
            }
            if (!(Boolean) hasNext) {
                return kotlin.Unit.INSTANCE;
            }
            start();
        }
    }

    private void start() {
        // next() is only reached after hasNext returned true, as ChannelIterator requires.
        IntentData request = (IntentData) this.iterator.next();
        this.controller.startActivityForResult(request.intent, request.requestCode);
    }
}
