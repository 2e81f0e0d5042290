/*
 * Parses the reply to a verify call into a ResendResult.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the status of an SBP challenge guess and the attempts left.
 */
public final class SbpVerifyResponseParser extends Lambda implements Function1 {
    public static final SbpVerifyResponseParser INSTANCE = new SbpVerifyResponseParser();

    public SbpVerifyResponseParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return JsonItems.parse((EventValue) obj, item -> {
            EventParamsBuilder json = item.asKindSix();
            // attempts_left is checked with getOptional first. When it is absent the count is 0,
            // so a missing field reads as no attempts left. status is required and is read with
            // getString.
            return new ResendResult(json.getString("status"), json.getOptional("attempts_left") == null ? 0 : json.getInt("attempts_left"));
        });
    }
}
