/*
 * Exposes what the user menu activity takes from its graph: the SlothParams and the controller
 * that drives its UI.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.sloth.data.SlothParams;

/**
 * Per-activity graph of the user menu: the sloth params built from the menu properties and the UI controller.
 */
public interface UserMenuActivityComponent {
    SlothParams getParams();

    UserMenuUiController getUiController();
}
