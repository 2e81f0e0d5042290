/*
 * One-argument callback bound to a suggested account, the track the suggestions were shown for,
 * and the view model. When invoked with a track, it builds a new AuthTrack from that track's
 * properties and adds the suggestion's login and display name plus the captured track's id. It
 * then starts authorization on the shared identifier view model.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.os.Parcelable;

import com.yandex.passport.internal.network.response.AccountSuggestionsResult.SuggestedAccount;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.ui.zentavio.identifier.StartAuthorizationCoroutineKt;

import kotlin.jvm.functions.Function1;

import ii.m_2;

import kotlinx.coroutines.i_2;

import uh.u_2;

public final class SuggestionsRegisterAction extends m_2 implements Function1 {

  public final SuggestedAccount registrationResult;
  public final RegTrack regTrack;
  public final AccountSuggestionsViewModel viewModel;

  public SuggestionsRegisterAction(SuggestedAccount suggestedAccount,
                                   RegTrack regTrack,
                                   AccountSuggestionsViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
    this.registrationResult = suggestedAccount;
    this.regTrack = regTrack;
  }

  @Override
  public final Object invoke(Object o) {
    // The argument supplies only the properties; the track id comes from the captured regTrack, so
    // two different tracks can feed one AuthTrack.
    RegTrack track = (RegTrack) o;
    ii.l_2.f("it", track);
    IdentifierViewModel identifierViewModel = viewModel.identifierViewModel;
    Parcelable.Creator<AuthTrack> creator = AuthTrack.CREATOR;
    AuthTrack authTrack = AuthTrack.Companion.create(track.properties, null);
    authTrack =
        authTrack.withLogin(this.registrationResult.login, false);
    AuthTrack authenticatedNextTrack = authTrack.withDisplayName(registrationResult.displayName);
    String trackId = regTrack.trackId;
    // Each with-call result is reassigned, and only the final track, which carries the login,
    // display name and track id, is passed on.
    authenticatedNextTrack = authenticatedNextTrack.withTrackId(trackId);
    // Authorization runs on the identifier view model, so its progress and error events reach the
    // observers set up in AccountSuggestionsViewModel.
    StartAuthorizationCoroutineKt.launchStartAuthorization(identifierViewModel, authenticatedNextTrack);
    return u_2.a;
  }
}
