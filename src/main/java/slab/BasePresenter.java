/*
 * Keeps the latest datum and, while bound, launches performBind for it on a MainScope coroutine.
 * bindData stores the datum and launches only if a scope exists; bind creates the scope and
 * replays a stored datum; unbind cancels the scope and forgets the job. Each launch cancels the
 * previous job first, so only the newest datum's bind keeps running. bindingScope points at the
 * scope only while a body runs synchronously.
 */
package slab;

import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import viewdsl.UiSlab;

/**
 * A slab bound to data: while it is attached, each new datum runs performBind in the slab's
 * scope, and the work of the previous datum is cancelled.
 */
public abstract class BasePresenter<V extends View, U extends UiSlab<V>, D> extends Slab {
    /** Scope of the performBind running on the main thread now; click and flow helpers live in it. */
    public static CoroutineScope bindingScope;

    private Object data;
    /**
     * Separates no datum yet from a null datum, so bind(null) is stored and replayed too; unbind
     * clears neither field.
     */
    private boolean hasData;
    private CoroutineScope scope;
    private Job job;

    /** Layout params of this slab's view as a list row. */
    public ViewGroup.LayoutParams rowLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Binds one datum; a subclass overrides this or onWebData. */
    public Object performBind(D data, Continuation continuation) {
        return onWebData(data, continuation);
    }

    public Object onWebData(Object data, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    public final void bind(D data) {
        bindData(data);
    }

    public final void bindData(Object data) {
        this.data = data;
        this.hasData = true;
        if (scope != null) {
            launchBind(scope);
        }
    }

    @Override
    public void bind() {
        super.bind();
        scope = CoroutineScopeKt.MainScope();
        if (hasData) {
            launchBind(scope);
        }
    }

    @Override
    public void unbind() {
        super.unbind();
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        scope = null;
        job = null;
        _reset();
    }

    @SuppressWarnings("unchecked")
    private void launchBind(CoroutineScope scope) {
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        // The datum is captured now, so a later bindData cannot change what this coroutine binds;
        // that later call starts its own job instead.
        Object datum = data;
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlock(continuation -> {
            // The finally runs when performBind returns or first suspends, so code after a
            // suspension point sees bindingScope as null, not this scope.
            bindingScope = scope;
            try {
                return performBind((D) datum, continuation);
            } finally {
                bindingScope = null;
            }
        }, null));
    }
}
