/*
 * A suspendable focus-change handler. When the view has focus and the controller's account
 * delegate reports ready, it asks the delegate to update the session and suspends until that
 * finishes. The i method makes a fresh copy bound to a new continuation, and invoke runs that
 * copy's o with the unit value. The o method is the state machine: label 0 is the first entry, and
 * label 1 means updateSession has already been started. Losing focus, or a delegate that is not
 * ready, completes at once without touching the session.
 */
package webauth;

import app.pelledex.ViewExtensionsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Started when the web view gains focus: refreshes the account session the page signs in with,
 * so a session changed elsewhere reaches the page.
 */
public final class WatcherFocusJob extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WebAuthController watcher;
    public final boolean hasFocus;
    public int label;

    public WatcherFocusJob(WebAuthController watcher, boolean hasFocus, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.watcher = watcher;
        this.hasFocus = hasFocus;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WatcherFocusJob(this.watcher, this.hasFocus, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WatcherFocusJob) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ViewExtensionsKt.throwOnFailure(obj);
        // A resumed call enters with label 1, so it skips the checks and the update and only
        // completes.
        if (this.label == 0) {
            // Nothing to refresh before the account delegate is ready or while focus is away.
            if (!this.hasFocus || !this.watcher.accountDelegate.isReady()) {
                return uh.u_2.a;
            }
            // The label is set before the call so that, if updateSession suspends, resuming o
            // cannot start a second update.
            this.label = 1;
            if (this.watcher.accountDelegate.updateSession(this) == suspended) {
                return suspended;
            }
        }
        return uh.u_2.a;
    }
}
