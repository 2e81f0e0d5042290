/*
 * A shared one-argument function, reached through INSTANCE, that parses an EventValue reply into
 * an SbpTokenResponse.
 */
package bindings;

import app.async.EventParamsBuilder;
import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a new SBP token's id and the bank page that confirms it.
 */
public final class BindSbpMapper extends Lambda implements Function1 {
    public static final BindSbpMapper INSTANCE = new BindSbpMapper();

    public BindSbpMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be an EventValue or the cast throws; sbp_token_id is read with getString and
        // redirect_url with getOptionalString.
        return JsonItems.parse((EventValue) obj, item -> {
            EventParamsBuilder json = item.asKindSix();
            return new SbpTokenResponse(json.getString("sbp_token_id"), json.getOptionalString("redirect_url"));
        });
    }
}
