/*
 * Presenter for the password screen. It reuses IdentifierViewModel's authorization flows and
 * overrides only two outcomes: a captcha demand and a password error. The reference classes in
 * this package reach it through PasswordFragment.presenter and call helpers that launch work on
 * it. It holds no state of its own and works through inherited members such as statefulReporter,
 * authRouter and errorCodeEvent.
 */
package com.yandex.passport.internal.ui.zentavio.password;

import androidx.lifecycle.u_2;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.AuthResultEvent;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.base.NavigationEntry;
import com.yandex.passport.internal.ui.domik.CaptchaFragmentFactory;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;

import ii.Intrinsics;

public final class PasswordZentavioPresenter extends IdentifierViewModel {
    /**
     * All fifteen dependencies go straight to the superclass constructor, which runs before any
     * statement in this body. The presenter adds no fields, so everything it needs later comes
     * from the superclass.
     */
    public PasswordZentavioPresenter(ZentavioLoginHelper zentavioLoginHelper, EventReporter2 eventReporter, ClientChooser clientChooser, FlagRepository flagRepository, ContextUtils contextUtils, AnalyticsHelper analyticsHelper, AuthProperties authProperties, ZentavioStatefulReporter zentavioStatefulReporter, ZentavioRouter zentavioRouter, RegRouter regRouter, AuthRouter authRouter, AuthByCookieUseCase authByCookieUseCase, RequestSmsUseCase<AuthTrack> requestSmsUseCase, RequestSmsUseCase<RegTrack> requestSmsUseCase2, StartAuthorizationUseCase startAuthorizationUseCase) {
        super(zentavioLoginHelper, eventReporter, clientChooser, flagRepository, contextUtils, analyticsHelper, authProperties, zentavioStatefulReporter, zentavioRouter, regRouter, authRouter, authByCookieUseCase, requestSmsUseCase, requestSmsUseCase2, startAuthorizationUseCase);
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("eventReporter", eventReporter);
        Intrinsics.f("clientChooser", clientChooser);
        Intrinsics.f("flagRepository", flagRepository);
        Intrinsics.f("contextUtils", contextUtils);
        Intrinsics.f("analyticsHelper", analyticsHelper);
        Intrinsics.f("properties", authProperties);
        Intrinsics.f("statefulReporter", zentavioStatefulReporter);
        Intrinsics.f("zentavioRouter", zentavioRouter);
        Intrinsics.f("regRouter", regRouter);
        Intrinsics.f("authRouter", authRouter);
        Intrinsics.f("authByCookieUseCase", authByCookieUseCase);
        Intrinsics.f("requestSmsAuthUseCase", requestSmsUseCase);
        Intrinsics.f("requestSmsRegUseCase", requestSmsUseCase2);
        Intrinsics.f("startAuthorizationUseCase", startAuthorizationUseCase);
    }

    @Override
    public final void showCaptchaRequired(AuthTrack authTrack, String str) {
        Intrinsics.f("authTrack", authTrack);
        this.statefulReporter.reportAuthResult(AuthResultEvent.captchaRequired);
        AuthRouter authRouter = this.authRouter;
        authRouter.getClass();
        // The event object is reached through authRouter's zentavioViewModel, which ties this
        // presenter to the view model the router was built with.
        u_2 showFragmentEvent = authRouter.zentavioViewModel.showFragmentEvent;
        CaptchaFragmentFactory fragmentFactory = new CaptchaFragmentFactory(0, authTrack, str);
        // The fragment is posted as an event on the shared Zentavio view model, so the host performs
        // the navigation rather than this presenter.
        showFragmentEvent.l(new NavigationEntry(fragmentFactory, "com.yandex.passport.internal.ui.zentavio.captcha.b", true, 3));
    }

    @Override
    public final void showPasswordWithError(AuthTrack authTrack, AuthError screenError) {
        Intrinsics.f("authTrack", authTrack);
        errorCodeEvent.l(screenError);
    }
}
