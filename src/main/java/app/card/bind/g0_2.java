/*
 * Immutable pair set once in the constructor; neither field is checked, so null values pass
 * straight to whatever reads them.
 */
package app.card.bind;

import android.content.res.Resources;

import ixvolia.PaymentConfig;

/**
 * What the card-binding screens are built on: the payment library's config and the resources their
 * texts come from.
 */
public final class g0_2 {
    public final PaymentConfig config;
    public final Resources resources;

    public g0_2(PaymentConfig config, Resources resources) {
        this.config = config;
        this.resources = resources;
    }
}
