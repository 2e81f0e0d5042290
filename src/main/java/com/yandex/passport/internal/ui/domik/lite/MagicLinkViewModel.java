/*
 * View model for the lite screen that sends a magic link. sendMagicLink starts a
 * MagicLinkInteraction, and both callbacks given to it route back into this object. On success,
 * OnMagicLinkSentReference reports magicLinkSent and shows the sent screen through authRouter. On
 * failure, OnMagicLinkErrorReference converts the Throwable and posts it to errorEvent.
 */
package com.yandex.passport.internal.ui.domik.lite;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.interaction.MagicLinkInteraction;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.common.analytics.AnalyticsHelper;

import ii.Intrinsics;

public final class MagicLinkViewModel extends DomikBaseViewModel {
    public final AuthRouter authRouter;
    public final MagicLinkInteraction magicLinkInteractor;
    public final ZentavioStatefulReporter statefulReporter;

    public MagicLinkViewModel(ClientChooser clientChooser, ContextUtils contextUtils, AnalyticsHelper analyticsHelper, AuthProperties properties, AuthRouter authRouter, ZentavioStatefulReporter statefulReporter) {
        Intrinsics.f("clientChooser", clientChooser);
        Intrinsics.f("contextUtils", contextUtils);
        Intrinsics.f("analyticsHelper", analyticsHelper);
        Intrinsics.f("properties", properties);
        Intrinsics.f("authRouter", authRouter);
        Intrinsics.f("statefulReporter", statefulReporter);
        this.authRouter = authRouter;
        this.statefulReporter = statefulReporter;
        // Both references use this object as receiver and read authRouter and statefulReporter
        // from it. Those fields are set above, before the interaction that can call back into them
        // exists.
        MagicLinkInteraction magicLinkInteraction = new MagicLinkInteraction(clientChooser, contextUtils, analyticsHelper, properties, new OnMagicLinkSentReference(this), new OnMagicLinkErrorReference(this));
        addInteraction(magicLinkInteraction);
        this.magicLinkInteractor = magicLinkInteraction;
    }

    /**
     * The lite screen's send button; the backend's send request takes the track alone, so the
     * unsubscribe choice does not reach it yet.
     */
    public final void sendMagicLink(ZentavioTrack track, boolean unsubscribeMailing) {
        magicLinkInteractor.start(track);
    }
}
