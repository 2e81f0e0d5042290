/*
 * Identifier-screen view model for the lite flow that passes every dependency to
 * IdentifierViewModel unchanged and overrides only routeAuthTrack. When an AuthTrack reaches
 * routing, its fields are copied into a new ZentavioTrack, which is then started on the inherited
 * magicLinkInteraction. The class keeps no state of its own; everything it uses comes from the
 * parent.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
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

public final class LiteAuthStarter extends IdentifierViewModel {
    public LiteAuthStarter(ZentavioLoginHelper zentavioLoginHelper, EventReporter2 eventReporter, ClientChooser clientChooser, FlagRepository flagRepository, ContextUtils contextUtils, AnalyticsHelper analyticsHelper, AuthProperties properties, ZentavioStatefulReporter statefulReporter, ZentavioRouter zentavioRouter, RegRouter regRouter, AuthRouter authRouter, AuthByCookieUseCase authByCookieUseCase, RequestSmsUseCase<AuthTrack> requestSmsAuthUseCase, RequestSmsUseCase<RegTrack> requestSmsRegUseCase, StartAuthorizationUseCase startAuthorizationUseCase) {
        // Java requires the super call first, so the parent receives all fifteen arguments before
        // any of the named Intrinsics.f calls below run.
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
        // Builds a lite track from the auth track, marked as a registration, with the extra
        // carried over.
        ZentavioTrack liteTrack = new ZentavioTrack(authTrack.properties, null, authTrack.login, authTrack.password, authTrack.phoneNumber, authTrack.uid, authTrack.origin, true, authTrack.extra, null, null, null, null);
        // The method returns nothing, so whatever follows the routing comes only from the
        // inherited interaction started with the new track.
        this.magicLinkInteraction.start(liteTrack);
    }
}
