/*
 * Configuration block for a kotlinx-serialization JsonBuilder. It turns on ignoreUnknownKeys, so
 * decoding skips fields the target class lacks instead of failing. One shared INSTANCE serves
 * every use.
 */
package webcache;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class JsonConfigurator extends Lambda implements Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder builder = (JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
