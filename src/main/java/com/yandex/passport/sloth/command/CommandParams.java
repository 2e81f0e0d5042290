/*
 * Turns a map of named values into one JSON object for the page's answer.
 */
package com.yandex.passport.sloth.command;

import com.yandex.passport.common.value.Value;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A command result made of named values, sent back as one JSON object; a Value is sent as its
 * content and null as JSON null.
 */
public final class CommandParams implements SlothCommand {
    public final Map<String, ?> params;

    public CommandParams(Map<String, ?> params) {
        this.params = params;
    }

    @Override
    public String asString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue() instanceof Value ? ((Value) entry.getValue()).getValue() : entry.getValue();
                // org.json drops a key put with a null value, so null becomes JSONObject.NULL to
                // keep the key: a null under a is sent as {"a":null}.
                json.put(entry.getKey(), value == null ? JSONObject.NULL : value);
            }
        } catch (JSONException e) {
            // A JSONException, such as one for a non-finite number, is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }
}
