/*
 * Adapts a FlagKey into a one-argument function that turns an EventValue into the key's typed
 * value by calling its deserialize.
 */
package app.flags;

import app.async.EventValue;

public final class DeserializeLambda extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final FlagKey<Object> serializer;

    public DeserializeLambda(FlagKey typedFlagKey) {
        super(1);
        // The double cast drops the key's type argument, so any FlagKey can be held as
        // FlagKey<Object>.
        this.serializer = (FlagKey<Object>) (FlagKey) typedFlagKey;
    }

    @Override // hi.l_2
    public final Object invoke(Object obj) {
        EventValue json = (EventValue) obj;
        ii.l_2.f("json", json);
        return this.serializer.deserialize(json);
    }
}
