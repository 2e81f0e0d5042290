/*
 * A no-argument Kotlin function that posts an AuthError with the message "no auth methods" to the
 * view model's errorEvent; UsernameInputViewModel passes it to regRouter.handleSuggestions.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.ui.AuthError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoAuthMethodsAction extends Lambda implements Function0 {
    public final UsernameInputViewModel viewModel;

    public NoAuthMethodsAction(UsernameInputViewModel usernameInputViewModel) {
        super(0);
        this.viewModel = usernameInputViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.errorEvent.setValue(new AuthError("no auth methods", 0));
        return Unit.INSTANCE;
    }
}
