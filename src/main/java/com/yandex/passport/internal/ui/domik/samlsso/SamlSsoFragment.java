/*
 * Builds the SAML sign-in step. newInstance stores the login URL next to the track in the
 * arguments. The view model is created with a callback that finishes auth with the logged-in
 * account. A JavaScript-enabled web view hands each URL it would load to the view model. The
 * browser starts only when there is no saved state. D forwards to onBrowserResult only for
 * REQUEST_BROWSER. The view model's messages and results are each observed through observeOnce on
 * the view lifecycle.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.authsdk.ScreensActionConsumer;
import com.yandex.passport.internal.ui.authsdk.ScreensEventConsumer;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;

import java.util.EnumSet;

/**
 * Login in a browser (SAML SSO): the organisation's login page opens in the browser; the track it
 * comes back with is signed in on the passport page in this step's web view, and the session that
 * page leaves logs the account in.
 */
public final class SamlSsoFragment extends BaseDomikFragment<SamlSsoViewModel, AuthTrack> {
    public static final int index = 0;
    public static final String TAG = "SamlSsoFragment";
    public static final String KEY_AUTH_URL = "saml-sso-auth-url";
    public WebView webview;

    public static SamlSsoFragment newInstance(AuthTrack track, String authUrl) {
        SamlSsoFragment fragment = (SamlSsoFragment) BaseDomikFragment.newInstance(track, SamlSsoFragment::new);
        // The URL goes into the same arguments bundle as the track, so it survives fragment
        // recreation with them.
        fragment.requireArguments().putString(KEY_AUTH_URL, authUrl);
        return fragment;
    }

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent component) {
        ZentavioRouter router = getZentavioComponent().getZentavioRouter();
        // The finishing callback casts the account to MasterAccount. It builds a result with the
        // cookie-authorization request code and an empty set of finish-registration activities,
        // then passes false to finishAuth.
        SamlSsoViewModel model = new SamlSsoViewModel(currentTrack.properties, component.getContextUtils(), component.getClientChooser(),
                component.getAuthByCookieUseCase(), (track, account) -> router.finishAuth(track, new ZentavioResultImpl((MasterAccount) account,
                null, AnalyticsFromValue.COOKIE_AUTHORIZATION.getRequestCode(), null, null,
                EnumSet.noneOf(FinishRegistrationActivities.class)), false));
        // The track is set after construction, and the authorization reads viewModel.track when it
        // runs. So it must be set before any authorization starts.
        model.track = currentTrack;
        return model;
    }

    @Override
    public void F(Bundle savedInstanceState) {
        // Skipped when there is saved state, so recreation does not launch the browser a second
        // time.
        if (savedInstanceState == null) {
            viewModel.startBrowser(requireArguments().getString(KEY_AUTH_URL));
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        webview = new WebView(requireContext());
        webview.getSettings().setJavaScriptEnabled(true);
        // Both overloads are overridden because the platform calls the String one on older
        // versions and the request-based one on newer ones. Both must route the same way.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the view model's answer lets it take over a URL (true stops the web
                // view loading it) or let the page load normally.
                return viewModel.onWebViewUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return viewModel.onWebViewUrl(url);
            }
        });
        return webview;
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        // The messages and results are observed against the view's lifecycle owner, not the
        // fragment's, so observation ends when the view is destroyed.
        viewModel.messages.observeOnce(getViewLifecycleOwner(), new ScreensEventConsumer(1, this));
        viewModel.results.observeOnce(getViewLifecycleOwner(), new ScreensActionConsumer(3, this));
    }

    @Override
    public void D(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored here.
        if (requestCode == SamlSsoViewModel.REQUEST_BROWSER) {
            viewModel.onBrowserResult(requireContext(), resultCode, data);
        }
    }
}
