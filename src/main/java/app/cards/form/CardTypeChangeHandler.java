/*
 * Passes each detected card type first to the CVN input. It then maps the type's family to a
 * CardScheme through PaymentMappers and hands the scheme to cardTypeListener, but only when that
 * listener is set.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import bindings.CardType;

import kotlin.jvm.functions.Function1;

import ixvolia.PaymentMappers;

import kotlin.Unit;

public final class CardTypeChangeHandler extends Lambda implements Function1 {
    public final CardFormController controller;

    public CardTypeChangeHandler(CardFormController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object issuer) {
        CardType cardType = (CardType) issuer;
        this.controller.cvnInput.setCardType(cardType);
        if (this.controller.cardTypeListener != null) {
            this.controller.cardTypeListener.invoke(PaymentMappers.toCardScheme(cardType.family));
        }
        return Unit.INSTANCE;
    }
}
