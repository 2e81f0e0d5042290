/*
 * Converts one JSON object into a BankApp by reading four keys from the map view of that object.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankAppParser extends Lambda implements Function1 {
    public static final BankAppParser INSTANCE = new BankAppParser();

    public BankAppParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue eventValue = (EventValue) obj;
        Intrinsics.f("json", eventValue);
        EventParamsBuilder params = eventValue.asKindSix();
        // bank_name, logo_url and schema are read with getString, while package_name uses
        // getOptionalString, so package_name is the one key here allowed to be absent.
        return new BankApp(params.getString("bank_name"), params.getString("logo_url"), params.getString("schema"), params.getOptionalString("package_name"));
    }
}
