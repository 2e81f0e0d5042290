/*
 * Hosts a social-provider login. onCreate reads the arguments newInstance wrote, gets or creates
 * the authenticator as a view model scoped to this fragment, and subscribes to its events. The
 * authenticator does the work, while the fragment shows a centred progress bar and forwards saved
 * state and activity results to it. Because the authenticator is a view model, it survives
 * configuration changes, and createAuthenticator runs only when the fragment's store has none.
 */
package com.yandex.passport.internal.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.authsdk.ScreensResultConsumer;
import com.yandex.passport.internal.ui.social.authenticators.ActivityResultAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.BaseSocialAuthenticator2;
import com.yandex.passport.internal.ui.social.authenticators.BrowserMailAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.NativeMailPasswordAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.BrowserSocialAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.RelinkSocialAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.WebViewSocialAuthenticator;
import com.yandex.passport.internal.ui.domik.AuthTrack;

/**
 * Login through a social provider: runs the provider's authenticator, starts the screens it asks
 * for and hands its account, its end or its error to the host (ResultHandler: the activity or the
 * parent fragment).
 */
public final class SocialFragment extends Fragment {
    public static final String TAG = "SocialFragment";
    /**
     * Argument keys written by newInstance and read back in onCreate. The two must agree, because
     * a mismatched key reads back as null or false.
     */
    public static final String KEY_LOGIN_PROPERTIES = "passport-login-properties";
    public static final String KEY_CONFIGURATION = "social-type";
    public static final String KEY_RELOGIN = "use-relogin";
    public static final String KEY_MASTER_ACCOUNT = "master-account";
    public static int index;

    public SocialConfiguration configuration;
    public BaseSocialAuthenticator2 authenticator;

    /** What the host does with the outcome. */
    public interface ResultHandler {
        /**
         * Called each time masterAccountLiveData emits, with the configuration this fragment was
         * created for.
         */
        void onAccount(SocialConfiguration configuration, PassportAccount account);

        /** The flow ended without an account (the authenticator's finish event). */
        void onResult(SocialConfiguration configuration, Boolean finished);

        /**
         * Called for each authErrorEvent emission, with this fragment's configuration.
         */
        void onError(SocialConfiguration configuration, AuthError error);
    }

    /** The account is given only to link the provider to it again. */
    public static SocialFragment newInstance(LoginProperties properties, SocialConfiguration configuration, boolean isRelogin,
                                             PassportAccount account) {
        // The account may be null. A null parcelable is stored and read back as null, which makes
        // createAuthenticator pick one of the authenticators that take no account.
        Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_LOGIN_PROPERTIES, properties);
        arguments.putParcelable(KEY_CONFIGURATION, configuration);
        arguments.putBoolean(KEY_RELOGIN, isRelogin);
        arguments.putParcelable(KEY_MASTER_ACCOUNT, account);
        SocialFragment fragment = new SocialFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public ResultHandler getResultHandler() {
        // The parent fragment is used when it implements ResultHandler; otherwise the activity is
        // cast. A host that implements neither fails with ClassCastException when the first result
        // arrives, and the handler is looked up on every call rather than cached.
        return getParentFragment() instanceof ResultHandler ? (ResultHandler) getParentFragment() : (ResultHandler) requireActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // The bundle gets the class loader that loaded SocialConfiguration before any parcelable
        // is read, so the library's parcel classes can be found while unparcelling.
        arguments.setClassLoader(SocialConfiguration.class.getClassLoader());
        configuration = arguments.getParcelable(KEY_CONFIGURATION);
        LoginProperties properties = arguments.getParcelable(KEY_LOGIN_PROPERTIES);
        boolean isRelogin = arguments.getBoolean(KEY_RELOGIN);
        PassportAccount account = arguments.getParcelable(KEY_MASTER_ACCOUNT);
        // The factory captures the arguments and savedInstanceState. ViewModelProvider calls it
        // only when the fragment's store holds no authenticator yet, so after a configuration
        // change the existing authenticator is reused and these captured values go unused.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) createAuthenticator(PassportDi.getPassportProcessGlobalComponent(), properties, configuration, isRelogin,
                        account, savedInstanceState);
            }
        };
        // Asking for the base class works because the factory ignores modelClass and returns
        // whichever subclass createAuthenticator picks. The store keeps it under
        // BaseSocialAuthenticator2's name, so every lookup from this fragment finds that one
        // instance.
        authenticator = new ViewModelProvider(this, factory).get(BaseSocialAuthenticator2.class);
        // Dialog requests and the finish event go to ScreensResultConsumer with this fragment. The
        // account and the error go straight to the host, tagged with this fragment's
        // configuration.
        authenticator.showDialogEvent.observe(this, new ScreensResultConsumer(2, this));
        authenticator.masterAccountLiveData.observe(this, masterAccount -> getResultHandler().onAccount(configuration, masterAccount));
        authenticator.finishEvent.observe(this, new ScreensResultConsumer(3, this));
        authenticator.authErrorEvent.observe(this, error -> getResultHandler().onError(configuration, error));
    }

    /**
     * A provider's login page in the browser (in the web view where the provider needs no browser);
     * with an account, the page that links the provider to it (likewise); a mailbox whose provider
     * needs the browser, the mail login page there; one logged in by password, the IMAP login screen.
     */
    static BaseSocialAuthenticator2 createAuthenticator(PassportProcessGlobalComponent component, LoginProperties properties,
                                                        SocialConfiguration configuration, boolean isRelogin, PassportAccount account,
                                                        Bundle savedState) {
        // The order of checks matters: the two account checks come first, so a request with an
        // account never reaches the type checks. For example, an account whose provider needs no
        // browser gets ActivityResultAuthenticator, while the same account with isBrowserRequired
        // true gets RelinkSocialAuthenticator.
        if (account != null && !configuration.isBrowserRequired) {
            return new ActivityResultAuthenticator(properties, configuration, component.getSocialReporter(), account, savedState);
        }
        if (account != null) {
            return new RelinkSocialAuthenticator(properties, configuration, component.getClientChooser(), component.getSocialReporter(),
                    account, savedState);
        }
        // From here on the account is null. A MAIL_OAUTH configuration that needs the browser gets
        // BrowserMailAuthenticator, while a MAIL_OAUTH one that does not falls through to the
        // SOCIAL check and throws.
        if (configuration.type == SocialConfiguration.SocialConfigurationType.MAIL_OAUTH && configuration.isBrowserRequired) {
            return new BrowserMailAuthenticator(properties, configuration, component.getLoginController(), component.getClientChooser(),
                    component.getSocialReporter(), savedState, isRelogin);
        }
        // MAIL_PASSWORD is matched whatever isBrowserRequired says.
        if (configuration.type == SocialConfiguration.SocialConfigurationType.MAIL_PASSWORD) {
            return new NativeMailPasswordAuthenticator(properties, configuration, component.getAccountsRetriever(), account,
                    component.getSocialReporter(), savedState, isRelogin);
        }
        // Any type other than SOCIAL that is still unmatched here fails with
        // IllegalArgumentException naming the type. The exception surfaces from the view-model
        // factory inside onCreate.
        if (configuration.type != SocialConfiguration.SocialConfigurationType.SOCIAL) {
            throw new IllegalArgumentException("no authenticator for " + configuration.type);
        }
        // The web-view path is the only one given an AuthTrack, built fresh from the properties;
        // the browser path gets the auth-by-code use case instead.
        if (!configuration.isBrowserRequired) {
            return new WebViewSocialAuthenticator(AuthTrack.Companion.create(properties, null), configuration,
                    component.getAuthByCookieUseCase(), component.getSocialReporter(), savedState, isRelogin, null);
        }
        return new BrowserSocialAuthenticator(properties, configuration, component.getAuthByCodeUseCase(), component.getClientChooser(),
                component.getSocialReporter(), savedState, isRelogin, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own view is only a centred, wrap-content progress bar, shown while the
        // authenticator works.
        FrameLayout layout = new FrameLayout(requireContext());
        layout.addView(new ProgressBar(requireContext()),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The authenticator writes its state into the same bundle. If the fragment is recreated
        // and a new authenticator has to be built, onCreate passes that bundle back to
        // createAuthenticator.
        authenticator.saveState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, whatever its request code.
        authenticator.onActivityResult(requestCode, resultCode, data);
    }
}
