/*
 * Function reference for the input field: it puts a dot into the entered code and passes the
 * result to verifySbpToken.
 */
package ui.challenger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class FormatCodeRef extends FunctionReferenceImpl implements Function1 {
    /**
     * Records arity 1, the view model as receiver, and the formatCode name and signature that this
     * reference reports.
     */
    public FormatCodeRef(ChallengerViewModel challengerViewModel) {
        super(1, challengerViewModel, ChallengerViewModel.class, "formatCode", "formatCode(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        String str2 = (String) obj;
        Intrinsics.f("p0", str2);
        ChallengerViewModel challengerViewModel = (ChallengerViewModel) this.receiver;
        challengerViewModel.getClass();
        // A three-digit code gets the dot after the first digit, any other after the second
        if (str2.length() == 3) {
            ArrayList chars = (ArrayList) CollectionsKt.toMutableList((Collection) StringsKt.toList(str2));
            chars.add(1, '.');
            // An empty separator, prefix and postfix with no limit join the characters back into a
            // plain string.
            str = CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        } else {
            ArrayList chars = (ArrayList) CollectionsKt.toMutableList((Collection) StringsKt.toList(str2));
            chars.add(2, '.');
            str = CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        }
        challengerViewModel.verifySbpToken(str);
        return Unit.INSTANCE;
    }
}
