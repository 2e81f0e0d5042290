/*
 * Fills the JSON result object with the client id under "x_token_client_id"; SlothPerformer hands
 * it to the JSON command builder, and it receives the JSONObject to fill.
 */
package com.yandex.passport.internal.sloth.performers;

import org.json.JSONObject;

import json.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class XTokenClientIdResultBuilder extends Lambda implements Function1 {
    public final String token;

    public XTokenClientIdResultBuilder(String str) {
        super(1);
        this.token = str;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.f("$this$JSONObjectResult", jSONObject);
        JsonUtils.put(jSONObject, "x_token_client_id", this.token);
        return Unit.INSTANCE;
    }
}
