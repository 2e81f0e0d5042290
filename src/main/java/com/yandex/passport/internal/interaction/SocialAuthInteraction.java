/*
 * loadSuggestions builds the request parameters from the track's environment, track id, login,
 * suggested language and names, then waits for the backend's answer. On both outcomes it hands
 * FALSE to the loading data before reporting. It never raises the flag itself.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Name step of the social registration: fetches the logins the backend suggests for the names
 * entered and hands them on with the track; failures are mapped into errorLiveData.
 */
public final class SocialAuthInteraction extends AuthInteraction {
    public final ZentavioErrors errorMapper;
    public final Function2<SocialRegistrationTrack, List<String>, Unit> onSuggestions;
    public final LoginSuggestionsRequest loginSuggestionsRequest;

    public SocialAuthInteraction(ZentavioErrors errorMapper, Function2 onSuggestions, LoginSuggestionsRequest loginSuggestionsRequest) {
        this.errorMapper = errorMapper;
        this.onSuggestions = onSuggestions;
        this.loginSuggestionsRequest = loginSuggestionsRequest;
    }

    /** Runs the request on the calling thread. */
    public void loadSuggestions(SocialRegistrationTrack track) {
        try {
            // The logins of the answer are handed on as they are, so an empty suggestion list
            // reaches onSuggestions unchanged.
            LoginSuggestionsRequest.LoginSuggestions suggestions = BackendCalls.executeBlocking(this.loginSuggestionsRequest,
                    new LoginSuggestionsRequest.Params(track.getEnvironment(), track.requireTrackId(), track.login,
                            track.getSuggestedLanguage(), track.firstName, track.lastName));
            this.loadingLiveData.l(Boolean.FALSE);
            this.onSuggestions.invoke(track, suggestions.getLogins());
        } catch (Throwable th) {
            this.loadingLiveData.l(Boolean.FALSE);
            this.errorLiveData.l(this.errorMapper.map(th));
        }
    }
}
