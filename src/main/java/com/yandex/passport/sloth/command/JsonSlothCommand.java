/*
 * SlothCommand that carries a JSONObject and gives its JSON text as the string form.
 */
package com.yandex.passport.sloth.command;

import ii.Intrinsics;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonSlothCommand implements SlothCommand {
    public final JSONObject data;

    public JsonSlothCommand(JSONObject data) {
        this.data = data;
    }

    /**
     * Creates an empty JSONObject, lets the callback fill it, then wraps that same object, so
     * later changes to the object show up in the command.
     */
    public static final JsonSlothCommand buildJsonCommand(Function1 function1) {
        JSONObject jsonObject = new JSONObject();
        function1.invoke(jsonObject);
        return new JsonSlothCommand(jsonObject);
    }

    @Override
    public String asString() {
        // The JSONObject's toString text is the string form of this command.
        String jSONObject = this.data.toString();
        Intrinsics.e("data.toString()", jSONObject);
        return jSONObject;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonSlothCommand)) {
            return false;
        }
        if (!Intrinsics.a(this.data, ((JsonSlothCommand) obj).data)) {
            return false;
        }
        return true;
    }

    /**
     * Equality and hash defer to the wrapped JSONObject's own equals and hashCode.
     */
    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return "JSONObjectResult(data=" + this.data + ")";
    }
}
