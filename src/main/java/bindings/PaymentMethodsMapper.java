/*
 * Parses a JSON text answer and collects the id of each entry in its payment_methods array,
 * keeping array order.
 */
package bindings;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the ids of the payment methods out of a payment-methods answer.
 */
public final class PaymentMethodsMapper extends Lambda implements Function1 {
    public static final PaymentMethodsMapper INSTANCE = new PaymentMethodsMapper();

    public PaymentMethodsMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List<String> ids = new ArrayList<>();
        try {
            // optJSONArray gives null when the key is missing or is not an array. The loop then
            // runs zero times and an empty list is returned.
            JSONArray methods = new JSONObject((String) obj).optJSONArray("payment_methods");
            for (int i = 0; methods != null && i < methods.length(); i++) {
                // getString throws when an entry has no id, which fails the whole parse instead of
                // skipping that entry.
                ids.add(methods.getJSONObject(i).getString("id"));
            }
        } catch (JSONException e) {
            // Any JSON error leaves as an unchecked IllegalStateException that wraps the cause.
            throw new IllegalStateException(e);
        }
        return ids;
    }
}
