/*
 * Configures a JsonBuilder to ignore unknown keys, so extra server fields do not fail decoding. It
 * also writes properties even when they hold default values. JsonHolder shares the single
 * INSTANCE.
 */
package com.yandex.passport.common.network;

import ii.l_2;
import ii.m_2;

import uh.u_2;

import kotlinx.serialization.json.JsonBuilder;

public final class JsonConfigurator extends m_2 implements kotlin.jvm.functions.Function1 {
    public static final JsonConfigurator INSTANCE = new JsonConfigurator();

    public JsonConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        l_2.f("$this$Json", jsonBuilder);
        jsonBuilder.setIgnoreUnknownKeys(true);
        jsonBuilder.setEncodeDefaults(true);
        return u_2.a;
    }
}
