/*
 * Builds the JSON body of the custom EULA strings answer. For each key the page asked for, it maps
 * the key to a EulaUrlType and looks up that type in the performer's slothEulaSupport.urlsByType.
 * Any string found is written under the same key.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.internal.sloth.WebAmEulaSupport;

import org.json.JSONObject;

import java.util.Set;

import json.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the JSON result with the EULA string of each asked key that the app holds a value for.
 */
public final class CustomEulaStringsResultBuilder extends Lambda implements Function1 {
    public final Set<String> keys;
    public final CustomEulaStringsCommandPerformer performer;

    public CustomEulaStringsResultBuilder(Set<String> keys, CustomEulaStringsCommandPerformer performer) {
        // Arity 1: invoked with the JSONObject to fill.
        super(1);
        this.keys = keys;
        this.performer = performer;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.f("$this$JSONObjectResult", jSONObject);
        for (String key : this.keys) {
            Object type = WebAmEulaSupport.EulaUrlType.typeByKey.get(key);
            String value = this.performer.slothEulaSupport.urlsByType.get(type);
            // Keys without a string are left out rather than written as null, so asking for "a"
            // and "b" with only "a" known gives an object holding "a" alone.
            if (value != null) {
                JsonUtils.put(jSONObject, key, value);
            }
        }
        return Unit.INSTANCE;
    }
}
