/*
 * Carries the suspended state of SaveLoginCredentialsCommandPerformer's performCommand between
 * suspension and resumption. On resume it re-enters the performer through perform with itself as
 * the continuation.
 */
package com.yandex.passport.internal.sloth.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The Kotlin debug metadata ties this continuation to the performer class and its performCommand
 * method.
 */
@DebugMetadata(c = "com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer", f = "SaveLoginCredentialsCommandPerformer.kt", l = 32, m = "performCommand")
public final class SaveLoginCredentialsContinuation extends ContinuationImpl {
    public final SaveLoginCredentialsCommandPerformer performer;
    public int label;
    /**
     * Holds the value the coroutine was resumed with, for perform to read.
     */
    public Object result;

    public SaveLoginCredentialsContinuation(SaveLoginCredentialsCommandPerformer performer, Continuation<? super SaveLoginCredentialsContinuation> completion) {
        super((Continuation) completion);
        this.performer = performer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, so the state number stored there
        // survives the re-entry.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the command's inputs are not stored here. Everything
        // perform needs on resumption comes through this continuation.
        return this.performer.perform(null, this);
    }
}
