/*
 * Parses a status reply that carries a 3-D Secure field. StatusDescParser reads the common status,
 * description and extra, and getOrThrow unwraps them, so a parse failure throws here. status_3ds
 * is read from the same root object, and all four values are combined into a ThreeDsStatus.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeDsStatusParser extends Lambda implements Function1 {
    public static final ThreeDsStatusParser INSTANCE = new ThreeDsStatusParser();

    public ThreeDsStatusParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EventValue json = (EventValue) obj;
        Intrinsics.checkNotNullParameter(json, "json");
        StatusResult statusResult = (StatusResult) JsonItems.parse(json, StatusDescParser.INSTANCE).getOrThrow();
        String string = json.asKindSix().getString("status_3ds");
        return new ThreeDsStatus(statusResult.status, statusResult.description, statusResult.extra, string);
    }
}
