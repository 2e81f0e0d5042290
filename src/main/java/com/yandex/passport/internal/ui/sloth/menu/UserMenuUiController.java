/*
 * Switches the user menu from the sloth web view to the error layout. setupButton hides the web
 * view and shows the initial container with its error text and button, both picked by one flag.
 * getBinding returns the UserMenuActivityUi the controller drives.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.view.View;

import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drives the user menu UI: on a failure it brings the initial layout back with an error text and one button.
 */
public final class UserMenuUiController {
    public final UserMenuActivityUi ui;
    public final StringRepository stringResolver;

    public UserMenuUiController(UserMenuActivityUi ui, StringRepository stringResolver) {
        ii.l_2.f("ui", ui);
        ii.l_2.f("stringResolver", stringResolver);
        this.ui = ui;
        this.stringResolver = stringResolver;
    }

    public final UserMenuActivityUi getBinding() {
        return ui;
    }

    /**
     * Shows the error layout; a retry button for a lost connection, a back button otherwise. The click runs onClick.
     */
    public final void setupButton(boolean setupRetry, Function0<Unit> onClick) {
        ui.slothContainer.getRoot().setVisibility(View.GONE);
        ui.initialContainer.getRoot().setVisibility(View.VISIBLE);
        ui.errorLayout.progressBar.setVisibility(View.GONE);
        ui.errorLayout.errorText.setVisibility(View.VISIBLE);
        // The flag picks both strings. True gives the connection-lost text with a try-again label,
        // and false gives the unexpected-error text with a back label.
        ui.errorLayout.errorText.setText(stringResolver.get(setupRetry ? SlothStringKey.ERROR_CONNECTION_LOST : SlothStringKey.ERROR_UNEXPECTED));
        ui.errorLayout.backButton.setVisibility(View.VISIBLE);
        ui.errorLayout.backButton.setText(stringResolver.get(setupRetry ? SlothStringKey.TRY_AGAIN : SlothStringKey.BACK_BUTTON));
        // Each call replaces the previous click listener, so only the latest onClick runs.
        ui.errorLayout.backButton.setOnClickListener(v -> onClick.invoke());
    }
}
