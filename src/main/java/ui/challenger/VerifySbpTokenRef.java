/*
 * Function reference that passes the entered string unchanged to verifySbpToken, whereas
 * FormatCodeRef inserts a dot first.
 */
package ui.challenger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

import kotlin.Unit;

public final class VerifySbpTokenRef extends FunctionReferenceImpl implements Function1 {
    public VerifySbpTokenRef(ChallengerViewModel challengerViewModel) {
        // Records arity 1, the view model as receiver, and the name and signature that this
        // reference reports.
        super(1, challengerViewModel, ChallengerViewModel.class, "verifySbpToken", "verifySbpToken(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f("p0", str);
        ((ChallengerViewModel) this.receiver).verifySbpToken(str);
        return Unit.INSTANCE;
    }
}
