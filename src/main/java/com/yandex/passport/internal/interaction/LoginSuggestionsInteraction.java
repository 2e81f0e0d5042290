/*
 * Fetches login suggestions for a RegTrack on the calling thread and passes them to onResult. Any
 * failure is mapped by errorMapper and posted to errorLiveData. The ApiHolder comes from
 * clientChooser for the track's environment, and loadingLiveData is set to false on both paths.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.client.ApiHolder;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.response.AccountSuggestionsResult;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;

public final class LoginSuggestionsInteraction extends AuthInteraction {

    public final ClientChooser clientChooser;

    public final CommonErrors errorMapper;

    public final LoginSuggestionsRequest loginSuggestionsRequest;

    public final kotlin.jvm.functions.Function2<RegTrack,AccountSuggestionsResult,kotlin.Unit> onResult;

    public LoginSuggestionsInteraction(ClientChooser clientChooser, LoginSuggestionsRequest loginSuggestionsRequest, ZentavioErrors errorMapper, kotlin.jvm.functions.Function2 onResult) {
        ii.l_2.f("clientChooser", clientChooser);
        ii.l_2.f("loginSuggestionsRequest", loginSuggestionsRequest);
        this.clientChooser = clientChooser;
        this.loginSuggestionsRequest = loginSuggestionsRequest;
        this.errorMapper = errorMapper;
        this.onResult = onResult;
    }

    /**
     * Runs on the caller's thread and only ever lowers loadingLiveData, to false, both on success
     * and on failure.
     */
    public final void load(RegTrack regTrack) {
        MainThreadLiveData mainThreadLiveData = this.loadingLiveData;
        try {
            ApiHolder apiHolder = this.clientChooser.getApiHolder(regTrack.getEnvironment());
            String sessionId = regTrack.getSessionId();
            // The login sent is taken from firstName and the suggestions token from lastName, and
            // each goes through ii.l_2.c before use.
            String login = regTrack.firstName;
            ii.l_2.c(login);
            String suggestionsToken = regTrack.lastName;
            ii.l_2.c(suggestionsToken);
            // onResult runs before loading is lowered, so a Throwable thrown inside onResult
            // itself lands in the catch and is reported as an error too.
            onResult.invoke(regTrack, apiHolder.fetchSuggestions(sessionId, login, suggestionsToken));
            mainThreadLiveData.l(Boolean.FALSE);
        } catch (Throwable th) {
            mainThreadLiveData.l(Boolean.FALSE);
            errorLiveData.l(errorMapper.map(th));
        }
    }

}
