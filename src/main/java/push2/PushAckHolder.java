/*
 * Keeps the StringCallback given as the push acknowledgement interactor in a final field set once
 * in the constructor.
 */
package push2;

import app.cards.model.StringCallback;

import runtime.Intrinsics;

public final class PushAckHolder {

    public final StringCallback pushAckInteractor;

    public PushAckHolder(StringCallback stringCallback) {
        Intrinsics.f("pushAckInteractor", stringCallback);
        this.pushAckInteractor = stringCallback;
    }
}
