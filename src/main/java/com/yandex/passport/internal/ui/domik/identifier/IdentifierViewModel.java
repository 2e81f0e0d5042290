/*
 * Turns the outcomes of the identifier step into navigation: identify hands an AuthTrack to
 * launchStartAuthorization, and the public handlers below either emit the track on authTrackEvent,
 * push a navigation entry through AuthRouter or ZentavioRouter, start social auth, or post an
 * error. The constructor builds a MagicLinkInteraction with two callback objects bound to this
 * view model. On success that interaction reports magicLinkSent and shows the returned track; on
 * failure it maps the throwable to an AuthError and emits it. The LITE_REGISTRATION flag decides
 * where a lite-registrable login goes.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.AuthEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.MagicLinkInteraction;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.LiteRegFragmentFactory;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.CaptchaFragmentFactory;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.PasswordErrorFragmentFactory;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.lite.SendMagicLinkFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.util.ValueLiveData;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.ui.zentavio.identifier.StartAuthorizationCoroutineKt;
import com.yandex.passport.internal.SocialConfiguration;

public class IdentifierViewModel
        extends DomikBaseViewModel {

    /**
     * Emits an AuthTrack to observers when a login may be registered. onCanRegister always posts
     * here, and routeAuthTrack posts here when the lite registration flag is off.
     */
    public final ValueLiveData<AuthTrack> authTrackEvent;
    public final ZentavioLoginHelper zentavioLoginHelper;
    public final AuthByCookieUseCase authByCookieUseCase;
    public final EventReporter2 eventReporter;
    public final ZentavioStatefulReporter statefulReporter;
    public final FlagRepository flagRepository;
    /**
     * Built and bound in the constructor rather than injected, with the success and error
     * callbacks bound to this instance.
     */
    public final MagicLinkInteraction magicLinkInteraction;
    public final ZentavioRouter zentavioRouter;
    public final RegRouter regRouter;
    public final AuthRouter authRouter;
    public final RequestSmsUseCase<AuthTrack> requestSmsAuthUseCase;
    public final RequestSmsUseCase<RegTrack> requestSmsRegUseCase;
    public final StartAuthorizationUseCase startAuthorizationUseCase;

    public IdentifierViewModel(
            ZentavioLoginHelper zentavioLoginHelper,
            EventReporter2 eventReporter,
            ClientChooser clientChooser,
            FlagRepository flagRepository,
            ContextUtils contextUtils,
            AnalyticsHelper analyticsHelper,
            AuthProperties authProperties,
            ZentavioStatefulReporter statefulReporter,
            ZentavioRouter zentavioRouter,
            RegRouter regRouter,
            AuthRouter authRouter,
            AuthByCookieUseCase authByCookieUseCase,
            RequestSmsUseCase<AuthTrack> requestSmsAuthUseCase,
            RequestSmsUseCase<RegTrack> requestSmsRegUseCase,
            StartAuthorizationUseCase startAuthorizationUseCase
    ) {
        super();
        // Every argument is passed with its name to ii.l_2.f before any field is assigned. This
        // includes clientChooser, contextUtils, analyticsHelper and authProperties, which are only
        // handed to MagicLinkInteraction and not stored; authProperties is passed under the name
        // "properties".
        ii.l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        ii.l_2.f("eventReporter", eventReporter);
        ii.l_2.f("clientChooser", clientChooser);
        ii.l_2.f("flagRepository", flagRepository);
        ii.l_2.f("contextUtils", contextUtils);
        ii.l_2.f("analyticsHelper", analyticsHelper);
        ii.l_2.f("properties", authProperties);
        ii.l_2.f("statefulReporter", statefulReporter);
        ii.l_2.f("zentavioRouter", zentavioRouter);
        ii.l_2.f("regRouter", regRouter);
        ii.l_2.f("authRouter", authRouter);
        ii.l_2.f("authByCookieUseCase", authByCookieUseCase);
        ii.l_2.f("requestSmsAuthUseCase", requestSmsAuthUseCase);
        ii.l_2.f("requestSmsRegUseCase", requestSmsRegUseCase);
        ii.l_2.f("startAuthorizationUseCase", startAuthorizationUseCase);
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.eventReporter = eventReporter;
        this.flagRepository = flagRepository;
        this.statefulReporter = statefulReporter;
        this.zentavioRouter = zentavioRouter;
        this.regRouter = regRouter;
        this.authRouter = authRouter;
        this.authByCookieUseCase = authByCookieUseCase;
        this.requestSmsAuthUseCase = requestSmsAuthUseCase;
        this.requestSmsRegUseCase = requestSmsRegUseCase;
        this.startAuthorizationUseCase = startAuthorizationUseCase;
        this.authTrackEvent = new ValueLiveData<>();
        // The callbacks read statefulReporter and authRouter from this view model when they run;
        // both are assigned above, before the interaction exists.
        OnSendMagicLinkSuccess onSuccess = new OnSendMagicLinkSuccess(this);
        OnSendMagicLinkError onError = new OnSendMagicLinkError(this);
        MagicLinkInteraction magicLinkInteraction = new MagicLinkInteraction(clientChooser, contextUtils, analyticsHelper, authProperties, onSuccess, onError);
        // The same instance is bound and then kept in the final field, so code that reads
        // magicLinkInteraction gets the bound instance.
        bindInteraction(magicLinkInteraction);
        this.magicLinkInteraction = magicLinkInteraction;
    }

    /**
     * Starts authorization for the track in the view model's scope on the dispatcher taken from
     * Dispatchers.IO; it is not tied to any screen.
     */
    public static void launchTrackCoroutine(
            IdentifierViewModel identifierViewModel,
            AuthTrack authTrack
    ) {
        StartAuthorizationCoroutineKt.launchStartAuthorization(identifierViewModel, authTrack);
    }

    /**
     * A static entry point that only forwards to launchTrackCoroutine, so both names lead to the
     * same launchStartAuthorization call.
     */
    public static void identify(IdentifierViewModel identifierViewModel, AuthTrack authTrack) {
        launchTrackCoroutine(identifierViewModel, authTrack);
    }

    /**
     * The outcomes of the authorization start that stay on this view model: the password step, a
     * login that may be registered (in full or lite), a social account, and an error.
     */
    public void showPassword(AuthTrack authTrack) {
        // Goes straight to the password screen through AuthRouter with no analytics event, unlike
        // showPasswordWithError, which reports passwordWithError first.
        authRouter.goToPassword(authTrack, true);
    }

    public void onCanRegister(AuthTrack authTrack) {
        // Always emits the track on authTrackEvent, without consulting the lite registration flag.
        authTrackEvent.l(authTrack);
    }

    public void onCanLiteRegister(AuthTrack authTrack) {
        // Unlike onCanRegister, a lite-registrable login goes through routeAuthTrack, so the
        // LITE_REGISTRATION flag picks the screen.
        routeAuthTrack(authTrack);
    }

    public void onSocialAuth(AuthTrack authTrack, SocialConfiguration configuration) {
        // Only the configuration reaches startSocialAuth, with the same arguments
        // SocialConfigurationHandler uses: true, configuration, true, null.
        zentavioRouter.startSocialAuth(true, configuration, true, null);
    }

    public void onError(AuthError error) {
        // Hands the error to postError from the base view model; the magic link error callback
        // instead writes straight to errorEvent.
        postError(error);
    }

    public void routeAuthTrack(
            AuthTrack authTrack
    ) {
        ii.l_2.f("authTrack", authTrack);
        // With LITE_REGISTRATION on, this reports the liteRegistration event first. It then pushes
        // a NavigationEntry, built from LiteRegFragmentFactory(authTrack, 1) and tagged
        // SendMagicLinkFragment.TAG, on the common view model's showFragmentEvent. With the flag
        // off, the track is emitted on authTrackEvent, exactly as onCanRegister does.
        if (flagRepository.get(ZentavioFlags.LITE_REGISTRATION).booleanValue()) {
            statefulReporter.reportAuthEvent(AuthEvent.liteRegistration);
            ZentavioRouter zentavioRouter = this.zentavioRouter;
            zentavioRouter.getClass();
            zentavioRouter.commonViewModel.showFragmentEvent.l(new NavigationEntry(new LiteRegFragmentFactory(authTrack, 1),
                    SendMagicLinkFragment.TAG, true));
        } else {
            authTrackEvent.l(authTrack);
        }
    }

    /**
     * Reports captchaRequired and pushes one navigation entry for the captcha screen, built from
     * the track and the str argument, which carries a password screen entry as its parent.
     */
    public void showCaptchaRequired(
            AuthTrack authTrack,
            String str
    ) {
        ii.l_2.f("authTrack", authTrack);
        statefulReporter.reportAuthEvent(AuthEvent.captchaRequired);
        AuthRouter authRouter = this.authRouter;
        authRouter.getClass();
        CaptchaFragmentFactory captchaFactory = new CaptchaFragmentFactory(0, authTrack, str);
        int captchaCode = CaptchaFragment.DEFAULT_STATE;
        NavigationEntry captchaEntry = new NavigationEntry(captchaFactory,
                "com.yandex.passport.internal.ui.domik.captcha.b", true, 3);
        PasswordErrorFragmentFactory passwordFactory = new PasswordErrorFragmentFactory(2, authTrack, null);
        String passwordTag = PasswordFragment.TAG;
        // Only the captcha entry is pushed below; the password entry, built with no error, reaches
        // showFragmentEvent solely as this parent, so dropping setParent would leave it out.
        captchaEntry.setParent(new NavigationEntry(passwordFactory, passwordTag, true, 1));
        authRouter.commonViewModel.showFragmentEvent.l(captchaEntry);
    }

    /**
     * Reports passwordWithError and pushes a single password entry whose factory gets both the
     * track and the error; unlike the captcha case, this entry has no parent.
     */
    public void showPasswordWithError(
            AuthTrack authTrack,
            AuthError authError
    ) {
        ii.l_2.f("authTrack", authTrack);
        statefulReporter.reportAuthEvent(AuthEvent.passwordWithError);
        AuthRouter authRouter = this.authRouter;
        authRouter.getClass();
        authRouter.commonViewModel.showFragmentEvent.l(new NavigationEntry(new PasswordErrorFragmentFactory(0, authTrack, authError),
                PasswordFragment.TAG, true, 3));
    }

    /**
     * The success callback handed to MagicLinkInteraction as a two-argument function.
     */
    public final class OnSendMagicLinkSuccess
            extends ii.j_2 implements kotlin.jvm.functions.Function2 {

        public OnSendMagicLinkSuccess(IdentifierViewModel identifierViewModel) {
            super(2, identifierViewModel, IdentifierViewModel.class, "onSendMagicLinkSuccess",
                    "onSendMagicLinkSuccess(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;Z)V", 0);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ZentavioTrack liteTrack = (ZentavioTrack) obj;
            ((Boolean) obj2).booleanValue();
            ii.l_2.f("p0", liteTrack);
            IdentifierViewModel identifierViewModel = (IdentifierViewModel) this.b;
            // Reports magicLinkSent before showing the returned track through
            // AuthRouter.showTrack, so the event is sent before navigation.
            identifierViewModel.statefulReporter.reportAuthEvent(AuthEvent.magicLinkSent);
            identifierViewModel.authRouter.showTrack(liteTrack, true);
            return uh.u_2.a;
        }
    }

    /**
     * The error callback handed to MagicLinkInteraction; the track argument is only passed to
     * ii.l_2.f, and the error shown comes from the throwable alone.
     */
    public final class OnSendMagicLinkError
            extends ii.j_2 implements kotlin.jvm.functions.Function2 {

        public OnSendMagicLinkError(IdentifierViewModel identifierViewModel) {
            super(2, identifierViewModel, IdentifierViewModel.class, "onSendMagicLinkError",
                    "onSendMagicLinkError(Lcom/yandex/passport/internal/ui/domik/ZentavioTrack;Ljava/lang/Throwable;)V",
                    0);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            ZentavioTrack liteTrack = (ZentavioTrack) obj;
            Throwable th = (Throwable) obj2;
            ii.l_2.f("p0", liteTrack);
            ii.l_2.f("p1", th);
            IdentifierViewModel identifierViewModel = (IdentifierViewModel) this.b;
            // The inherited errorMapper turns the throwable into an AuthError, which is emitted on
            // errorEvent directly rather than through postError.
            AuthError authError = identifierViewModel.errorMapper.toAuthError(th);
            identifierViewModel.errorEvent.l(authError);
            return uh.u_2.a;
        }
    }
}
