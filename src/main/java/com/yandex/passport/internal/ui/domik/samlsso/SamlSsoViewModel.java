package com.yandex.passport.internal.ui.domik.samlsso;

import android.net.Uri;

import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import ii.Intrinsics;

import java.util.Locale;

/**
 * Holds SAML SSO state: the track and result URI are mutable and set after construction, while
 * results and messages are published through live data.
 */
public final class SamlSsoViewModel extends DomikBaseViewModel {
    public AuthTrack track;
    public final SamlSsoCallback callback;
    public final ClientChooser clientChooser;
    public Uri resultUri;
    public final ValueLiveData<IntentFactory> messages = new ValueLiveData<>();
    public final ValueLiveData<SamlSsoResult> results = new ValueLiveData<>();
    public final AuthByCookieUseCase authByCookieUseCase;
    public final LoginProperties loginProperties;

    /**
     * All dependencies except the callback are null-checked, so the callback may be null here.
     */
    public SamlSsoViewModel(LoginProperties loginProperties, ContextUtils contextUtils, ClientChooser clientChooser, AuthByCookieUseCase authByCookieUseCase, SamlSsoCallback samlSsoCallback) {
        Intrinsics.f("loginProperties", loginProperties);
        Intrinsics.f("contextUtils", contextUtils);
        Intrinsics.f("clientChooser", clientChooser);
        Intrinsics.f("authByCookieUseCase", authByCookieUseCase);
        this.loginProperties = loginProperties;
        this.clientChooser = clientChooser;
        this.authByCookieUseCase = authByCookieUseCase;
        this.callback = samlSsoCallback;
        // The Locale built from the context language is discarded, so this line has no effect
        // beyond calling getLanguage.
        new Locale(contextUtils.getLanguage());
    }
}
