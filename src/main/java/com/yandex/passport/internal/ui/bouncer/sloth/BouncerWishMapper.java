/*
 * Translates each back action coming from the sloth screen into a bouncer wish and forwards it to
 * the shared wish source.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import android.app.Activity;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish;
import com.yandex.passport.sloth.ui.SlothBackAction;
import com.yandex.passport.sloth.ui.dependencies.WishConsumer;

import kotlin.NoWhenBranchMatchedException;

public final class BouncerWishMapper implements WishConsumer {
    public final BouncerWishSource wishSource;

    public BouncerWishMapper(Activity activity, BouncerWishSource bouncerWishSource) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("wishSource", bouncerWishSource);
        this.wishSource = bouncerWishSource;
    }

    @Override
    public final void accept(SlothBackAction slothBackAction) {
        BouncerWish wish;
        // Dispatch goes by enum position: 0 maps to BackBouncerWish, 1 to CancelBouncerWish, and
        // any other ordinal throws. Reordering or extending SlothBackAction therefore needs this
        // method updated.
        int ordinal = slothBackAction.ordinal();
        if (ordinal == 0) {
            wish = BouncerWish.BackBouncerWish.INSTANCE;
        } else if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        } else {
            wish = BouncerWish.CancelBouncerWish.INSTANCE;
        }
        this.wishSource.sendWish(wish);
    }
}
