/*
 * Zero-argument action that posts an AuthError with the text "no auth methods" on the given view
 * model's error event. SmsViewModel passes it to the account-suggestions screen.
 */
package com.yandex.passport.internal.ui.domik.sms;

import com.yandex.passport.internal.ui.AuthError;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoAuthMethodsAction extends Lambda implements Function0 {
    public final SmsViewModel viewModel;

    public NoAuthMethodsAction(SmsViewModel smsViewModel) {
        super(0);
        this.viewModel = smsViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.errorEvent.l(new AuthError("no auth methods", 0));
        return Unit.INSTANCE;
    }
}
