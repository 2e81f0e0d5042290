/*
 * No-argument callback that submits wish 3 to the activity's view model and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OnThisAppLogoutAction extends Lambda implements Function0 {
    public final LogoutBottomsheetActivity activity;

    public OnThisAppLogoutAction(LogoutBottomsheetActivity logoutBottomsheetActivity) {
        super(0);
        this.activity = logoutBottomsheetActivity;
    }

    @Override // Function0
    public final Object invoke() {
        // Wish 3 becomes index 2 in submitWish and launches DropClientTokenEmitter.
        this.activity.getViewModel().submitWish(3);
        return Unit.INSTANCE;
    }
}
