/*
 * Stateless parser, shared as INSTANCE, that reads the "card" string from a JSON object with
 * getOptionalString rather than getString and wraps it in a ParcelableToken.
 */
package bindings;

import app.async.EventValue;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardParser extends Lambda implements Function1 {
    public static final CardParser INSTANCE = new CardParser();

    public CardParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue json = (EventValue) obj;
        l_2.f("json", json);
        String token = json.asKindSix().getOptionalString("card");
        return new ParcelableToken(token);
    }
}
