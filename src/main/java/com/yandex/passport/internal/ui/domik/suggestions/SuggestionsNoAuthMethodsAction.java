/*
 * Zero-argument callback that, when invoked, posts an AuthError with the message "no auth methods"
 * and code 0 to the view model's error event.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.ui.AuthError;

import kotlin.jvm.functions.Function0;

import ii.m_2;

import uh.u_2;

public final class SuggestionsNoAuthMethodsAction extends m_2 implements Function0 {
  public final AccountSuggestionsViewModel viewModel;

  public SuggestionsNoAuthMethodsAction(AccountSuggestionsViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // A new error object is built on every call, so each invocation posts its own event.
    viewModel.errorEvent.l(new AuthError("no auth methods", 0));
    return u_2.a;
  }
}
