/*
 * Builder block applied once to the parser's Json instance.
 */
package com.yandex.passport.sloth.command;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.serialization.json.JsonBuilder;

public final class JsonParserConfig extends Lambda implements Function1 {
    public static final JsonParserConfig instance = new JsonParserConfig();

    public JsonParserConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        Intrinsics.f("$this$Json", jsonBuilder);
        // Keys that a payload class does not declare are skipped instead of failing the decode.
        jsonBuilder.setIgnoreUnknownKeys(true);
        // Maps with non-primitive keys may be read and written as arrays of keys and values.
        jsonBuilder.setAllowStructuredMapKeys(true);
        return Unit.INSTANCE;
    }
}
