/*
 * No-argument callback that asks the activity's view model to submit wish 4 and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OnAllAppsLogoutAction extends Lambda implements Function0 {
    public final LogoutBottomsheetActivity activity;

    public OnAllAppsLogoutAction(LogoutBottomsheetActivity logoutBottomsheetActivity) {
        super(0);
        this.activity = logoutBottomsheetActivity;
    }

    @Override // Function0
    public final Object invoke() {
        // Wish 4 becomes index 3 in submitWish and launches DropXTokenEmitter; the view model is
        // fetched anew on each call.
        this.activity.getViewModel().submitWish(4);
        return Unit.INSTANCE;
    }
}
