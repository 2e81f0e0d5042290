/*
 * Exposes the renderer, view and wish source of a bouncer activity.
 */
package com.yandex.passport.internal.ui.bouncer;

public interface BouncerActivityComponent {

    BouncerActivityRenderer getRenderer();
    BouncerView getUi();
    BouncerWishSource getWishSource();
}
