/*
 * Zero-argument callback bound to one suggested account, a track and the view model; invoking it
 * selects that account by uid through the view model's login interaction.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.network.response.AccountSuggestionsResult.SuggestedAccount;
import com.yandex.passport.internal.ui.domik.RegTrack;

import kotlin.jvm.functions.Function0;

import ii.m_2;

import uh.u_2;

public final class SuggestionsLoginAction extends m_2 implements Function0 {
  public final SuggestedAccount loginResult;
  public final RegTrack regTrack;
  public final AccountSuggestionsViewModel viewModel;

  public SuggestionsLoginAction(SuggestedAccount suggestedAccount,
                                RegTrack regTrack,
                                AccountSuggestionsViewModel viewModel) {
    super(0);
    this.viewModel = viewModel;
    this.regTrack = regTrack;
    this.loginResult = suggestedAccount;
  }

  @Override
  public final Object invoke() {
    // Only the suggestion's uid is used, and the track is the one captured when the action was
    // built.
    viewModel.loginInteraction.selectAccount(regTrack, loginResult.uid);
    return u_2.a;
  }
}
