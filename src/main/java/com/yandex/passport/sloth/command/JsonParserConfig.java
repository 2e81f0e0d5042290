package com.yandex.passport.sloth.command;

import hi.Function1;
import ii.Intrinsics;
import ii.Lambda;
import uh.Unit;
import yi.JsonBuilder;

/**
 * Configures the JSON parser used for command payloads by setting two builder flags to true.
 */
public final class JsonParserConfig extends Lambda implements Function1 {
    public static final JsonParserConfig instance = new JsonParserConfig();

    public JsonParserConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        Intrinsics.f("$this$Json", jsonBuilder);
        jsonBuilder.c = true;
        jsonBuilder.e = true;
        return Unit.INSTANCE;
    }
}
