/*
 * Stateless parser, shared as INSTANCE, that reads the "purchase_token" string from a JSON object
 * with getString and wraps it in a PurchaseTokenHolder.
 */
package bindings;

import app.async.EventValue;
import ii.l_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseTokenParser extends Lambda implements Function1 {
    public static final PurchaseTokenParser INSTANCE = new PurchaseTokenParser();

    public PurchaseTokenParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue json = (EventValue) obj;
        l_2.f("json", json);
        String purchaseToken = json.asKindSix().getString("purchase_token");
        return new PurchaseTokenHolder(purchaseToken);
    }
}
