/*
 * Wraps SmsInteraction.authorize as a two-argument function value. invoke casts its arguments to a
 * RegTrack and a String, passes them to the bound interaction and returns Unit. SmsViewModel hands
 * it to the account-suggestions screen.
 */
package com.yandex.passport.internal.ui.domik.sms;

import com.yandex.passport.internal.interaction.SmsInteraction;
import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

import kotlin.Unit;

public final class AuthorizeFunctionReference extends FunctionReferenceImpl implements Function2 {
    public AuthorizeFunctionReference(SmsInteraction smsInteraction) {
        // The arity of 2, the bound receiver, and the method's name and JVM signature describe the
        // referenced method.
        super(2, smsInteraction, SmsInteraction.class, "authorize", "authorize(Lcom/yandex/passport/internal/ui/domik/RegTrack;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegTrack regTrack = (RegTrack) obj;
        String str = (String) obj2;
        Intrinsics.f("p0", regTrack);
        Intrinsics.f("p1", str);
        ((SmsInteraction) this.receiver).authorize(regTrack, str);
        return Unit.INSTANCE;
    }
}
