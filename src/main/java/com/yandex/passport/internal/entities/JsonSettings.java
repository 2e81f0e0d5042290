/*
 * Serves as the configuration block for a Json instance: invoke casts its argument to JsonBuilder
 * and turns on ignoreUnknownKeys, so decoding skips fields the target class lacks instead of
 * throwing.
 */
package com.yandex.passport.internal.entities;

import ii.l_2;
import ii.m_2;

import uh.u_2;

import kotlinx.serialization.json.JsonBuilder;

/**
 * The Json settings of the user info body: the backend sends more fields than UserInfo reads.
 */
public final class JsonSettings extends m_2 implements kotlin.jvm.functions.Function1 {
    public static final JsonSettings INSTANCE = new JsonSettings();

    public JsonSettings() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder jsonBuilder = (JsonBuilder) obj;
        l_2.f("$this$Json", jsonBuilder);
        jsonBuilder.setIgnoreUnknownKeys(true);
        return u_2.a;
    }
}
