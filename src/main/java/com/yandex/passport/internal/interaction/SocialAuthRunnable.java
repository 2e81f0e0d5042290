/*
 * Finishes a social registration in the background for SocialLoginInteraction. It first fetches a
 * language through the interaction's SuggestedLanguageUseCase, then picks the backend call by the
 * track's state string. It then creates the local account with the master token and an analytics
 * source that matches the state, and passes the result track and a ZentavioResultImpl to the
 * listener. An unknown state or any Exception goes to listener.onError instead. loadingLiveData
 * ends false on every path that returns or catches an Exception.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.network.client.ApiHolder;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

import java.util.EnumSet;

public final class SocialAuthRunnable implements Runnable {

    /**
     * Supplies the ClientChooser, SuggestedLanguageUseCase, LoginController, listener and
     * loadingLiveData that run uses.
     */
    public final SocialLoginInteraction interaction;
    public final SocialRegistrationTrack socialRegistrationTrack;
    public final String socialToken;
    public final String loginOrigin;

    public SocialAuthRunnable(SocialLoginInteraction interaction, SocialRegistrationTrack socialRegistrationTrack, String socialToken, String loginOrigin) {
        this.interaction = interaction;
        this.socialRegistrationTrack = socialRegistrationTrack;
        this.socialToken = socialToken;
        this.loginOrigin = loginOrigin;
    }

    public void run() {
        SocialRegistrationTrack socialRegistrationTrack = this.socialRegistrationTrack;
        String socialToken = this.socialToken;
        String loginOrigin = this.loginOrigin;
        SocialLoginInteraction socialLoginInteraction = this.interaction;
        SocialLoginInteraction.Listener listener = socialLoginInteraction.listener;
        try {
            ClientChooser clientChooser = socialLoginInteraction.clientChooser;
            String stateName = socialRegistrationTrack.state;
            ApiHolder apiHolder = clientChooser.getApiHolder(socialRegistrationTrack.getEnvironment());
            SuggestedLanguageUseCase useCase = socialLoginInteraction.useCase;
            SuggestedLanguageUseCase.Params params = new SuggestedLanguageUseCase.Params(socialRegistrationTrack.getEnvironment(), socialRegistrationTrack.languageSource);
            ii.l_2.f("useCase", useCase);
            // The language is fetched before the state is checked, so it is requested even when
            // the state turns out to be unknown.
            String language = (String) kotlinx.coroutines.i_2.d(new com.yandex.passport.internal.network.backend.LanguageRequest(useCase, params, null));

            ii.l_2.c(stateName);
            // In the state dispatch, "complete_social" and "complete_social_with_login" keep the
            // SOCIAL analytics source, "complete_lite" uses LITE and "complete_neophonish" uses
            // NEOPHONISH. The first state is the only one whose call leaves out loginOrigin.
            boolean isCompleteSocial = "complete_social".equals(stateName);
            AnalyticsFromValue analyticsFromSource = AnalyticsFromValue.SOCIAL;
            if (isCompleteSocial) {
                MasterToken masterToken = socialRegistrationTrack.getMasterToken();
                String sessionId = socialRegistrationTrack.getSessionId();
                String clientId = socialRegistrationTrack.clientId;
                String socialId = socialRegistrationTrack.socialId;

                // clientId and socialId go through ii.l_2.c before each of the four backend calls.
                ii.l_2.c(clientId);
                ii.l_2.c(socialId);
                apiHolder.completeSocial(masterToken, sessionId, language, socialToken, clientId, socialId);
            } else if ("complete_social_with_login".equals(stateName)) {
                MasterToken masterToken2 = socialRegistrationTrack.getMasterToken();
                String sessionId2 = socialRegistrationTrack.getSessionId();
                String clientId2 = socialRegistrationTrack.clientId;
                String socialId2 = socialRegistrationTrack.socialId;

                ii.l_2.c(clientId2);
                ii.l_2.c(socialId2);
                apiHolder.completeSocialWithLogin(masterToken2, sessionId2, language, loginOrigin, socialToken, clientId2, socialId2);
            }
            else if ("complete_lite".equals(stateName)) {
                // In the lite state, the language is replaced by the suggested language when
                // suggestedLanguageData is set.
                if (socialRegistrationTrack.suggestedLanguageData != null) {
                    // With suggestedLanguageData null, the language fetched above is kept. Only
                    // this branch consults the track's suggested language.
                    language = socialRegistrationTrack.getSuggestedLanguage();
                }
                analyticsFromSource = AnalyticsFromValue.LITE;
                MasterToken masterToken3 = socialRegistrationTrack.getMasterToken();
                String sessionId3 = socialRegistrationTrack.getSessionId();
                String clientId3 = socialRegistrationTrack.clientId;
                String socialId3 = socialRegistrationTrack.socialId;

                ii.l_2.c(clientId3);
                ii.l_2.c(socialId3);
                apiHolder.completeLite(masterToken3, sessionId3, language, loginOrigin, socialToken, clientId3, socialId3);
            } else if ("complete_neophonish".equals(stateName)) {
                analyticsFromSource = AnalyticsFromValue.NEOPHONISH;
                MasterToken masterToken4 = socialRegistrationTrack.getMasterToken();
                String sessionId4 = socialRegistrationTrack.getSessionId();
                String clientId4 = socialRegistrationTrack.clientId;
                String socialId4 = socialRegistrationTrack.socialId;

                ii.l_2.c(clientId4);
                ii.l_2.c(socialId4);
                apiHolder.completeNeophonish(masterToken4, sessionId4, language, loginOrigin, socialToken, clientId4, socialId4);
            } else {
                // An unknown state is logged as a RuntimeException and reported as an Exception
                // that names the state. Loading is lowered here because the return skips the final
                // line of run.
                com.yandex.passport.legacy.LegacyLogger.logError(
                        new RuntimeException("Unknown social account state: ".concat(stateName))
                );
                listener.onError(new Exception("Unknown account state: ".concat(stateName)));
                socialLoginInteraction.loadingLiveData.l(Boolean.FALSE);
                return;
            }
            // Reached only after one of the four backend calls has returned. The account is
            // created from the track's master token and environment with the analytics source
            // chosen above.
            MasterAccount masterAccount = socialLoginInteraction.accountManager.createAccount(0,
                            socialRegistrationTrack.getMasterToken(), socialRegistrationTrack.getEnvironment(), analyticsFromSource);
            // The result track carries loginOrigin and the token that was sent.
            SocialRegistrationTrack resultTrack = socialRegistrationTrack.withOrigin(loginOrigin).withToken(socialToken);
            androidx.fragment.app.o_2.c("loginAction", socialRegistrationTrack.loginAction);
            // The result carries the new account and the track's loginAction with an empty set of
            // FinishRegistrationActivities, and its other three slots are null.
            final ZentavioResultImpl zentavioResult = new ZentavioResultImpl(masterAccount,
                            null, socialRegistrationTrack.loginAction, null, null,
                            EnumSet.noneOf(FinishRegistrationActivities.class));
            listener.onSuccess(resultTrack, zentavioResult);
        } catch (Exception e) {
            listener.onError(e);
        }
        // Lowered after the listener has run, unlike the interactions that clear loading before
        // their callbacks.
        socialLoginInteraction.loadingLiveData.l(Boolean.FALSE);
    }
}
