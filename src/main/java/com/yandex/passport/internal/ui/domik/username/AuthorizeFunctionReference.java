/*
 * Wraps SmsInteraction.authorize as a two-argument Kotlin function. UsernameInputViewModel passes
 * it to the router's suggestion handling, which expects a Function2.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.interaction.SmsInteraction;
import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AuthorizeFunctionReference extends FunctionReferenceImpl implements Function2 {
    public AuthorizeFunctionReference(SmsInteraction smsInteraction) {
        // The arity 2, the name and the JVM signature must describe authorize(RegTrack, String)
        // exactly, because they identify the referenced method.
        super(2, smsInteraction, SmsInteraction.class, "authorize", "authorize(Lcom/yandex/passport/internal/ui/domik/RegTrack;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        RegTrack regTrack = (RegTrack) o;
        String str = (String) o2;
        ((SmsInteraction) this.receiver).authorize(regTrack, str);
        return Unit.INSTANCE;
    }
}
