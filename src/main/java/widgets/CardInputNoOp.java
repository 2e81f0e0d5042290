/*
 * Shared one-argument function that casts its argument to CardInputEvent, passes it to the null
 * check and returns Unit with no other effect.
 */
package widgets;

import app.cards.form.CardInputEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;

public final class CardInputNoOp extends Lambda implements Function1 {
    public static final CardInputNoOp INSTANCE = new CardInputNoOp();

    public CardInputNoOp() {
        // Arity 1 tells the Lambda base that invoke takes one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter("it", (CardInputEvent) obj);
        return Unit.INSTANCE;
    }
}
