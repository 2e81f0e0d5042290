/*
 * Kotlin lambda used as the builder block for a Json instance: it turns on ignoreUnknownKeys, so
 * decoding skips JSON properties the target model does not declare instead of failing.
 */
package app.ct;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigBlock extends Lambda implements Function1 {
    public static final JsonConfigBlock INSTANCE = new JsonConfigBlock();

    public JsonConfigBlock() {
        // Arity 1, because the block takes the JsonBuilder as its one argument.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
        jsonBuilder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
