/*
 * Starts a social registration. start raises loadingLiveData and queues a SocialAuthRunnable,
 * which reads this object's accountManager, clientChooser, useCase and listener and lowers loading
 * when it ends.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.legacy.async.AbstractTask;

public final class SocialLoginInteraction extends AuthInteraction {

    public final LoginController accountManager;

    public final ClientChooser clientChooser;

    public final SuggestedLanguageUseCase useCase;

    public final Listener listener;

    public SocialLoginInteraction(LoginController accountManager, ClientChooser clientChooser,
                                  Listener listener, SuggestedLanguageUseCase suggestedLanguageUseCase) {
        this.accountManager = accountManager;
        this.clientChooser = clientChooser;
        this.listener = listener;
        this.useCase = suggestedLanguageUseCase;
    }

    /**
     * The parameters arrive as loginOrigin and then socialToken, but SocialAuthRunnable takes
     * socialToken before loginOrigin, so the call swaps their order to match.
     */
    public void start(SocialRegistrationTrack track, String loginOrigin, String socialToken) {
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(
                new SocialAuthRunnable(this, track, socialToken, loginOrigin)));
    }

    /**
     * A run of SocialAuthRunnable calls either onSuccess with the result track or onError with the
     * failure.
     */
    public interface Listener {
        void onError(Exception e);

        void onSuccess(SocialRegistrationTrack track, ZentavioResultImpl zentavioResult);
    }

}
