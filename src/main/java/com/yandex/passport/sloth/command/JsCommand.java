/*
 * Immutable value for one parsed command: the SlothMethod that was called, the requestId that came
 * with it, and the decoded payload of type D, which is Unit for methods that carry no data.
 */
package com.yandex.passport.sloth.command;

import payment.kit.TriggerUtils;
import ii.Intrinsics;

public final class JsCommand<D> {
    public final D data;
    public final SlothMethod method;
    public final String requestId;

    public JsCommand(SlothMethod slothMethod, String requestId, D data) {
        Intrinsics.f("requestId", requestId);
        this.method = slothMethod;
        this.requestId = requestId;
        this.data = data;
    }

    /**
     * Two commands are equal when method is the same enum constant and Intrinsics.a holds for both
     * requestId and data.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsCommand)) {
            return false;
        }
        JsCommand jsCommand = (JsCommand) obj;
        if (this.method != jsCommand.method) {
            return false;
        }
        if (!Intrinsics.a(this.requestId, jsCommand.requestId)) {
            return false;
        }
        if (!Intrinsics.a(this.data, jsCommand.data)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Seeds with method.hashCode() * 31, mixes in requestId, then adds the data hash, or 0
        // when data is null.
        int hashMix = TriggerUtils.hashMix(this.requestId, this.method.hashCode() * 31, 31);
        D data = this.data;
        return hashMix + (data == null ? 0 : data.hashCode());
    }

    public String toString() {
        return "JsCommand(method=" + this.method + ", requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
