package com.yandex.passport.internal.interaction;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.LiteZentavioErrors;
import com.yandex.passport.internal.ui.domik.lite.LiteAccountPullingCallbacks;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.legacy.async.AsyncResult;

import java.util.concurrent.TimeUnit;

/**
 * Holds the collaborators and callbacks for polling the magic link status until the account can be
 * pulled.
 */
public final class AccountPullingInteraction extends AuthInteraction {

    public final MagicLinkStatusRequest magicLinkStatusRequest;

    public final ZentavioLoginHelper zentavioLoginHelper;

    public final TimeUtils clock;

    public final ZentavioErrors zentavioRouter;

    public final kotlin.jvm.functions.Function1<ZentavioTrack,kotlin.Unit> onError;

    public final kotlin.jvm.functions.Function2<ZentavioTrack,AuthError,kotlin.Unit> onNeedsAction;

    public final kotlin.jvm.functions.Function2<ZentavioTrack,ZentavioResult,kotlin.Unit> onAuthorized;

    /**
     * Handle of the status request in flight, if any.
     */
    public AsyncResult pendingRequest;

    public static final int retryCount = 0;

    /**
     * Poll interval: TimeUnit turns 1 second into 1000 ms.
     */
    public static final long pollIntervalMillis = TimeUnit.SECONDS.toMillis(1L);

    /**
     * The Lite callback references are stored under the generic fields. onError is filled from the
     * OnRegistrationReference argument, and onNeedsAction from OnLiteErrorReference.
     */
    public AccountPullingInteraction(MagicLinkStatusRequest magicLinkStatusRequest, ZentavioLoginHelper zentavioLoginHelper, TimeUtils clock, LiteZentavioErrors zentavioRouter, LiteAccountPullingCallbacks.OnLiteSuccessReference onAuthorized, LiteAccountPullingCallbacks.OnLiteErrorReference onNeedsAction, LiteAccountPullingCallbacks.OnRegistrationReference onError) {
        ii.l_2.f("magicLinkStatusRequest", magicLinkStatusRequest);
        ii.l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        ii.l_2.f("clock", clock);
        this.magicLinkStatusRequest = magicLinkStatusRequest;
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.clock = clock;
        this.zentavioRouter = zentavioRouter;
        this.onAuthorized = onAuthorized;
        this.onNeedsAction = onNeedsAction;
        this.onError = onError;
    }
}
