/*
 * Bound reference to MagicLinkViewModel.onError, serving as the magic-link interaction's failure
 * callback. The receiver's errorConverter turns the Throwable into an AuthError, which is posted
 * to errorEvent, so the screen gets one error type whatever failed.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class OnMagicLinkErrorReference extends FunctionReferenceImpl implements Function2 {
    public OnMagicLinkErrorReference(Object obj) {
        super(2, obj, MagicLinkViewModel.class, "onError", "onError(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZentavioTrack p0 = (ZentavioTrack) obj;
        Throwable p1 = (Throwable) obj2;
        Intrinsics.f("p0", p0);
        Intrinsics.f("p1", p1);
        MagicLinkViewModel viewModel = (MagicLinkViewModel) this.receiver;
        AuthError error = viewModel.errorConverter.convert(p1);
        viewModel.errorEvent.postValue(error);
        return Unit.INSTANCE;
    }
}
