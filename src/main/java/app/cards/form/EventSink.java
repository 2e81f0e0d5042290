/*
 * Adapts a FormEventAnalytics into a Kotlin Function1. Each call casts its argument to
 * CardInputEvent, forwards it unchanged to the wrapped listener and returns Unit, so a non-event
 * argument fails the cast.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import payform.ui.input.FormEventAnalytics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class EventSink extends Lambda implements Function1 {
    public final Function1<CardInputEvent, Unit> listener;

    public EventSink(FormEventAnalytics listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object issuer) {
        CardInputEvent event = (CardInputEvent) issuer;
        this.listener.invoke(event);
        return Unit.INSTANCE;
    }
}
