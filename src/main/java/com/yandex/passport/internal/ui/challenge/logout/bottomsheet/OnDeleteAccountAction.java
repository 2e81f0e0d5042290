/*
 * No-argument callback that submits wish 5 to the activity's view model and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OnDeleteAccountAction extends Lambda implements Function0 {
    public final LogoutBottomsheetActivity activity;

    public OnDeleteAccountAction(LogoutBottomsheetActivity logoutBottomsheetActivity) {
        super(0);
        this.activity = logoutBottomsheetActivity;
    }

    @Override // Function0
    public final Object invoke() {
        // Wish 5 reaches the last branch of submitWish, which launches LogoutPropertiesEmitter.
        this.activity.getViewModel().submitWish(5);
        return Unit.INSTANCE;
    }
}
