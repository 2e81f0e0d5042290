/*
 * Receives back wishes. ReportingWishConsumer wraps one, and the web view cancel handlers send one
 * CANCEL.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.sloth.ui.SlothBackAction;

public interface WishConsumer {
    void accept(SlothBackAction slothBackAction);
}
