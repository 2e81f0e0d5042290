/*
 * No-op callback, shared as INSTANCE, that accepts a ChallengeInfo and returns Unit, usable
 * wherever a challenge handler is required but nothing should happen.
 */
package bindings;

import ii.l_2;
import payment.kit.ChallengeInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreChallenge extends Lambda implements Function1 {
    public static final IgnoreChallenge INSTANCE = new IgnoreChallenge();

    public IgnoreChallenge() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        l_2.f("$noName_0", (ChallengeInfo) obj);
        return Unit.INSTANCE;
    }
}
