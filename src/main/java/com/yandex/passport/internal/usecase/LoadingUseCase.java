/*
 * Base for use cases that publish a loading flag and a stream of UI errors. Subclasses open a
 * LoadingScope around their work, which sets isLoading to true, and close it to set it back to
 * false. Failures go through handleException, which turns a throwable into an AuthError with
 * CommonErrors and emits it on errors. Both flows are exposed read-only through getTrack and
 * getLoading.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.CommonErrors;
import domain.Continuation;
import java.io.Closeable;
import app.util.AppHelper;

public abstract class LoadingUseCase<TParams, TResult> extends domain.UseCase<TParams, TResult> {
    public final kotlinx.coroutines.flow.MutableSharedFlow errors;
    public final kotlinx.coroutines.flow.MutableStateFlow isLoading;

    /** Marks the use case as loading while open. */
    public final class LoadingScope implements Closeable {
        public LoadingScope() {
            LoadingUseCase.this.isLoading.setValue(Boolean.TRUE);
        }

        @Override // java.io.Closeable, java.lang.AutoCloseable
        public void close() {
            LoadingUseCase.this.isLoading.setValue(Boolean.FALSE);
        }
    }

    public LoadingUseCase(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        super(dispatcher);
        ii.l_2.f("dispatcher", dispatcher);
        // Errors are emitted to collectors active at that moment; the flow settings come from
        // createSharedFlowWithDefaults.
        this.errors = AppHelper.createSharedFlowWithDefaults(0, 0, 7);
        this.isLoading = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final kotlinx.coroutines.flow.SharedFlow<AuthError> getTrack() {
        return errors;
    }

    public final kotlinx.coroutines.flow.StateFlow<Boolean> getLoading() {
        return isLoading;
    }

    public static final Object handleException(LoadingUseCase loadingUseCase, CommonErrors commonErrors, Throwable th2, bi.c_2 continuation) {
        kotlinx.coroutines.flow.MutableSharedFlow errors = loadingUseCase.errors;
        AuthError authError = commonErrors.toAuthError(th2);
        // emit may suspend. In that case COROUTINE_SUSPENDED is passed back so the caller suspends
        // too; otherwise uh.u_2.a is returned.
        Object objEmit = errors.emit(authError, continuation);
        return objEmit == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objEmit : uh.u_2.a;
    }
}
