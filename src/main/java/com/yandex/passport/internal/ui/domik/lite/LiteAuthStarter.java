package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.LiteTrack;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.common.analytics.AnalyticsHelper;

import ii.Intrinsics;

/**
 * Identifier screen variant that sends every auth track to the magic-link flow rather than the
 * usual routing.
 */
public final class LiteAuthStarter extends IdentifierViewModel {
    public LiteAuthStarter(ZentavioLoginHelper zentavioLoginHelper, EventReporter2 eventReporter, ClientChooser clientChooser, FlagRepository flagRepository, ContextUtils contextUtils, AnalyticsHelper analyticsHelper, AuthProperties properties, ZentavioStatefulReporter statefulReporter, ZentavioRouter zentavioRouter, RegRouter regRouter, AuthRouter authRouter, AuthByCookieUseCase authByCookieUseCase, RequestSmsUseCase<AuthTrack> requestSmsAuthUseCase, RequestSmsUseCase<RegTrack> requestSmsRegUseCase, StartAuthorizationUseCase startAuthorizationUseCase) {
        super(zentavioLoginHelper, eventReporter, clientChooser, flagRepository, contextUtils, analyticsHelper, properties, statefulReporter, zentavioRouter, regRouter, authRouter, authByCookieUseCase, requestSmsAuthUseCase, requestSmsRegUseCase, startAuthorizationUseCase);
        Intrinsics.f("zentavioLoginHelper", zentavioLoginHelper);
        Intrinsics.f("eventReporter", eventReporter);
        Intrinsics.f("clientChooser", clientChooser);
        Intrinsics.f("flagRepository", flagRepository);
        Intrinsics.f("contextUtils", contextUtils);
        Intrinsics.f("analyticsHelper", analyticsHelper);
        Intrinsics.f("properties", properties);
        Intrinsics.f("statefulReporter", statefulReporter);
        Intrinsics.f("zentavioRouter", zentavioRouter);
        Intrinsics.f("regRouter", regRouter);
        Intrinsics.f("authRouter", authRouter);
        Intrinsics.f("authByCookieUseCase", authByCookieUseCase);
        Intrinsics.f("requestSmsAuthUseCase", requestSmsAuthUseCase);
        Intrinsics.f("requestSmsRegUseCase", requestSmsRegUseCase);
        Intrinsics.f("startAuthorizationUseCase", startAuthorizationUseCase);
    }

    @Override
    public final void routeAuthTrack(AuthTrack authTrack) {
        Intrinsics.f("authTrack", authTrack);
        // Builds a LiteTrack from the auth track, leaving the three unset fields null and the
        // counters 0. The copy then sets the boolean argument to true; mask 15871 is 0x3DFF, so
        // only that argument and the tenth field come from the explicit values, and every other
        // field keeps the base track's value. Extra is applied again after the copy.
        LiteTrack liteTrack = LiteTrack.copy$default(new LiteTrack(authTrack.environment, authTrack.login, authTrack.password, authTrack.phoneNumber, authTrack.uid, null, null, authTrack.origin, null, false, 0, 0, authTrack.sourceFlags, authTrack.extra), null, null, null, null, null, true, 0, 0, 0, 15871).withExtra(authTrack.extra);
        // Starting the magic-link interaction replaces the normal auth routing for this screen.
        this.magicLinkInteraction.start(liteTrack);
    }
}
