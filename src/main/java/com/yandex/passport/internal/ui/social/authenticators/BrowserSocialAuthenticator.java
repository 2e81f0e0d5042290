/*
 * Signs in through a social provider in the browser using a code challenge. onStart generates a
 * fresh codeChallenge, keeps it in a field, and launches clientChooser.createSocialBrowserIntent
 * with it and challengeState under request code 101. When the browser returns OK with data, the
 * authorization-code query parameter is read from the URI. If the stored challenge is present, the
 * code is handed to ExchangeCodeCoroutine. The challenge is saved to and restored from the
 * instance-state bundle under "code-challenge", so it survives recreation between launch and
 * result.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;
import com.yandex.passport.internal.util.CodeChallengeUtils;

/**
 * Authorization through a social provider in the browser.
 */
public final class BrowserSocialAuthenticator extends BaseSocialAuthenticator {

    @NonNull
    public final AuthorizeByCodeUseCase authByCodeUseCase;
    @NonNull
    public final ClientChooser clientChooser;
    @Nullable
    public final String challengeState;
    /**
     * Set in onStart and read in onActivityResult. It stays null until onStart or a restore, and a
     * null value leads to the "Code challenge null" error.
     */
    @Nullable
    public String codeChallenge;

    public BrowserSocialAuthenticator(
            @NonNull LoginProperties loginProperties,
            @NonNull SocialConfiguration configuration,
            @NonNull AuthorizeByCodeUseCase authByCodeUseCase,
            @NonNull ClientChooser clientChooser,
            @NonNull SocialAuthReporter socialReporter,
            Bundle savedInstanceState,
            boolean isResumed,
            @Nullable String challengeState) {
        super(loginProperties, configuration, socialReporter, savedInstanceState, isResumed);
        this.authByCodeUseCase = authByCodeUseCase;
        this.clientChooser = clientChooser;
        this.challengeState = challengeState;
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        // A null bundle leaves codeChallenge unchanged.
        if (savedInstanceState != null) {
            codeChallenge = savedInstanceState.getString("code-challenge");
        }
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // The value is written even when null, in which case restoreState reads null back.
        outState.putString("code-challenge", codeChallenge);
    }

    @Override
    public String getSocialAuthMethod() {
        return "browser_social";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            onSuccess();
        } else {
            //noinspection ConstantConditions
            String authorizationCode = data.getData().getQueryParameter("yandex_authorization_code");
            // The challenge is checked before the code, so when both are missing the reported
            // error names the challenge.
            if (codeChallenge == null) {
                onError(new RuntimeException("Code challenge null"));
            } else if (authorizationCode == null) {
                onError(new RuntimeException("Code null"));
            } else {
                // The exchange runs in ExchangeCodeCoroutine, started through i_2.b with this
                // authenticator and the authorization code.
                kotlinx.coroutines.i_2.b(c5.g_2.o(this), null, new ExchangeCodeCoroutine(this, authorizationCode, null), 3);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start generates a new challenge that replaces any restored one. The lambda reads
        // the field when the intent is built, so the intent carries this value.
        codeChallenge = CodeChallengeUtils.generate();
        startForResult(new IntentFactory(
                context -> clientChooser.createSocialBrowserIntent(
                        context, loginProperties, configuration, codeChallenge, challengeState),
                101));
    }
}
