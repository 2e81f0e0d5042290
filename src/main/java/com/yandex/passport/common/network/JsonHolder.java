/*
 * Pairs a base URL with a Json instance built from the default settings plus JsonConfigurator.
 */
package com.yandex.passport.common.network;

import kotlinx.serialization.json.Json;

public final class JsonHolder {
    public final String baseUrl;
    public final Json json;

    public JsonHolder(String str) {
        this.baseUrl = str;
        this.json = kotlinx.serialization.json.JsonKt.Json(Json.Default, JsonConfigurator.INSTANCE);
    }
}
