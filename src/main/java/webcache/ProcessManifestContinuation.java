/*
 * Saved state for the suspending uploadNewResources method of WebResourcesCacheUpdateInteractor.
 * When resumed, it stores the resumed value, marks label, and calls uploadNewResources again with
 * itself as the continuation, so the method can read its saved state and carry on.
 */
package webcache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.yandex.go.web_cache.internal.WebResourcesCacheUpdateInteractor", f = "WebResourcesCacheUpdateInteractor.kt", l = {138}, m = "uploadNewResources")
public final class ProcessManifestContinuation extends ContinuationImpl {
    public WebResourcesCacheUpdateInteractor interactor;
    public final WebResourcesCacheUpdateInteractor owner;
    public Object result;
    public int label;

    public ProcessManifestContinuation(WebResourcesCacheUpdateInteractor webResourcesCacheUpdateInteractor, Continuation<? super ProcessManifestContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = webResourcesCacheUpdateInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so state 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        this.result = obj;
        // The method gets null as its first argument. Whatever it returns, including a suspension
        // marker, is passed back unchanged.
        return this.owner.uploadNewResources(null, this);
    }
}
