/*
 * No-argument callback that submits wish 2 to the activity's view model and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OnCancelLogoutAction extends Lambda implements Function0 {
    public final LogoutBottomsheetActivity activity;

    public OnCancelLogoutAction(LogoutBottomsheetActivity logoutBottomsheetActivity) {
        super(0);
        this.activity = logoutBottomsheetActivity;
    }

    @Override // Function0
    public final Object invoke() {
        // Wish 2 becomes index 1 in submitWish, which takes the cancel branch.
        this.activity.getViewModel().submitWish(2);
        return Unit.INSTANCE;
    }
}
