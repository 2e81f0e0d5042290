/*
 * Keeps the state of performCommand on HintCredentialPickerCommandPerformer across its
 * suspensions: the performer, the resume value, a label, and a CompletableDeferred. invokeSuspend
 * records the value, sets the label's sign bit and calls performCommand again with Unit and this
 * object.
 */
package com.yandex.passport.sloth.command.performers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CompletableDeferred;

@DebugMetadata(c = "com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintCommandPerformer", f = "RequestPhoneNumberHintCommandPerformer.kt", l = {45, 64}, m = "performCommand")
public final class RequestPhoneNumberHintPerformCommandContinuation extends ContinuationImpl {
    // Stored here so the deferred outlives a suspension and can be read back once the call
    // resumes.
    public CompletableDeferred deferred;
    public int label;

    public Object result;
    public final HintCredentialPickerCommandPerformer performer;

    public RequestPhoneNumberHintPerformCommandContinuation(HintCredentialPickerCommandPerformer requestPhoneNumberHintCommandPerformer, Continuation<? super RequestPhoneNumberHintPerformCommandContinuation> continuation) {
        super((Continuation) continuation);
        this.performer = requestPhoneNumberHintCommandPerformer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.performer.performCommand(kotlin.Unit.INSTANCE, this);
    }
}
