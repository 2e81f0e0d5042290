/*
 * The two back wishes a WishConsumer can receive; ReportingWishConsumer reports them by their
 * names.
 */
package com.yandex.passport.sloth.ui;

public enum SlothBackAction {
    BACK,
    CANCEL
}
