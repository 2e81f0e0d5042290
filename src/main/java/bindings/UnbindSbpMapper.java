/*
 * A stateless mapper, shared through INSTANCE, that parses a reply with JsonItems.parse and builds
 * an UnbindResult from each item's required status field.
 */
package bindings;

import app.async.EventValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the status of an SBP token unbinding.
 */
public final class UnbindSbpMapper extends Lambda implements Function1 {
    public static final UnbindSbpMapper INSTANCE = new UnbindSbpMapper();

    public UnbindSbpMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return JsonItems.parse((EventValue) obj, item -> new UnbindResult(item.asKindSix().getString("status")));
    }
}
