/*
 * Bound reference to LiteRegistrationViewModel.onError, passed as the pulling interaction's error
 * callback. invoke casts the track and the AuthError, checks both, and posts the error to the
 * receiver's errorEvent as is, with no conversion.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

public final class OnLiteErrorReference extends FunctionReferenceImpl implements Function2 {
    public OnLiteErrorReference(Object obj) {
        super(2, obj, LiteRegistrationViewModel.class, "onError", "onError(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;Lcom/yandex/passport/internal/ui/EventError;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZentavioTrack p0 = (ZentavioTrack) obj;
        // The error already arrives as an AuthError, unlike the Throwable that
        // OnMagicLinkErrorReference has to convert first.
        AuthError p1 = (AuthError) obj2;
        Intrinsics.f("p0", p0);
        Intrinsics.f("p1", p1);
        ((LiteRegistrationViewModel) this.receiver).errorEvent.postValue(p1);
        return Unit.INSTANCE;
    }
}
