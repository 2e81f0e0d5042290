/*
 * Holds the collaborators of the challenge check and the type of its outcome. The constructor only
 * stores what it is given: the dispatchers, the request, the base URL source, the use cases that
 * find a master account and get a client token, and the client credentials. CheckState has exactly
 * the three outcomes of the check.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;

/**
 * Asks the backend's risk scoring whether an account action may go on: the check ends passed,
 * denied, or needing the challenge page at a url.
 */
public final class GetChallengeUseCase {
    public final DispatcherProvider coroutineDispatchers;
    public final GetChallengeRequest getChallengeRequest;
    public final BaseUrlDispatcher baseUrlDispatcher;
    public final FindMasterAccountUseCase findMasterAccountUseCase;
    public final GetClientTokenUseCase getClientTokenUseCase;
    public final ClientCredentials clientCredentials;

    public GetChallengeUseCase(DispatcherProvider coroutineDispatchers, GetChallengeRequest getChallengeRequest,
            BaseUrlDispatcher baseUrlDispatcher, FindMasterAccountUseCase findMasterAccountUseCase,
            GetClientTokenUseCase getClientTokenUseCase, ClientCredentials clientCredentials) {
        this.coroutineDispatchers = coroutineDispatchers;
        this.getChallengeRequest = getChallengeRequest;
        this.baseUrlDispatcher = baseUrlDispatcher;
        this.findMasterAccountUseCase = findMasterAccountUseCase;
        this.getClientTokenUseCase = getClientTokenUseCase;
        this.clientCredentials = clientCredentials;
    }

    /**
     * Passed and Denied carry no data and each has one shared INSTANCE, so they can be compared by
     * identity. Needed is created with the challenge page url each time.
     */
    public abstract static class CheckState {
        public static final class Passed extends CheckState {
            public static final Passed INSTANCE = new Passed();
        }

        public static final class Denied extends CheckState {
            public static final Denied INSTANCE = new Denied();
        }

        public static final class Needed extends CheckState {
            public final String url;

            public Needed(String url) {
                this.url = url;
            }
        }
    }
}
