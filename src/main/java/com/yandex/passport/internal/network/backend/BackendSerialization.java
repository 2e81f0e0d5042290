/*
 * The single instance is built when the class loads and wraps the same Json object, so both uses
 * decode with identical settings.
 */
package com.yandex.passport.internal.network.backend;

import json.JsonFormat;

/** The backend's JSON settings ({@link BackendJson}) as the string format that the push payload codecs use. */
public final class BackendSerialization {
    public static final JsonFormat json = new JsonFormat(BackendJson.json);

    private BackendSerialization() {
    }
}
