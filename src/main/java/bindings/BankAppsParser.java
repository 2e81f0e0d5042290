/*
 * Parses the bank_apps array of a response object into a BankAppsResponse, running BankAppParser
 * on each entry in order.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import app.async.KindMismatchException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankAppsParser extends Lambda implements Function1 {
    public static final BankAppsParser INSTANCE = new BankAppsParser();

    public BankAppsParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("json", eventValue);
        EventParamsBuilder params = eventValue.asKindSix();
        List<EventValue> items = params.getOptionalArray("bank_apps");
        // The error is prepared before the check and thrown only when bank_apps is not a list,
        // which includes getOptionalArray returning null for a missing key.
        KindMismatchException error = KindMismatchException.Companion.forKey(params, "bank_apps", 7);
        if (items instanceof List) {
            List<EventValue> list = items;
            ArrayList arrayList = new ArrayList();
            for (EventValue item : list) {
                Intrinsics.f("item", item);
                // getOrThrow makes a single malformed entry fail the whole response instead of
                // being skipped; an empty array gives an empty BankAppsResponse.
                arrayList.add(JsonItems.parse(item, BankAppParser.INSTANCE).getOrThrow());
            }
            return new BankAppsResponse(arrayList);
        }
        throw error;
    }
}
