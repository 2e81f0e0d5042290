package com.yandex.passport.internal.interaction;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.legacy.async.AbstractTask;

/**
 * Starts the magic link step for a ZentavioTrack in the background. It reports a Boolean outcome to
 * onSuccess, or the Throwable to onError.
 */
public final class MagicLinkInteraction extends AuthInteraction {

    public final ClientChooser clientChooser;

    public final AnalyticsHelper analyticsHelper;
    public final AuthProperties properties;
    public final kotlin.jvm.functions.Function2<ZentavioTrack, Boolean, kotlin.Unit> onSuccess;
    public final kotlin.jvm.functions.Function2<ZentavioTrack, Throwable, kotlin.Unit> onError;

    /**
     * contextUtils goes through ii.l_2.f but is not stored.
     */
    public MagicLinkInteraction(ClientChooser clientChooser, ContextUtils contextUtils, AnalyticsHelper analyticsHelper, AuthProperties properties, kotlin.jvm.functions.Function2<? super ZentavioTrack, ? super Boolean, kotlin.Unit> onSuccess, kotlin.jvm.functions.Function2<? super ZentavioTrack, ? super Throwable, kotlin.Unit> onError) {
        ii.l_2.f("clientChooser", clientChooser);
        ii.l_2.f("contextUtils", contextUtils);
        ii.l_2.f("analyticsHelper", analyticsHelper);
        ii.l_2.f("properties", properties);
        this.clientChooser = clientChooser;
        this.analyticsHelper = analyticsHelper;
        this.properties = properties;
        // Unchecked casts from the lower-bounded wildcard types, which accept ZentavioTrack with
        // Boolean or Throwable.
        this.onSuccess = (kotlin.jvm.functions.Function2<ZentavioTrack, Boolean, kotlin.Unit>) onSuccess;
        this.onError = (kotlin.jvm.functions.Function2<ZentavioTrack, Throwable, kotlin.Unit>) onError;
    }

    public void start(ZentavioTrack currentTrack) {
        ii.l_2.f("currentTrack", currentTrack);
        // The loading flag is raised before the task is queued.
        loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(() -> send(currentTrack)));
    }

    /** The same request for an identifier screen's track: it goes on as the lite track of that login. */
    public void sendMagicLink(AuthTrack authTrack) {
        start(new ZentavioTrack(authTrack.properties, authTrack.trackId, authTrack.login, null, authTrack.phoneNumber, authTrack.uid,
                null, false, null, null, null, null, null));
    }

    public void start(AuthTrack authTrack) { sendMagicLink(authTrack); }

    private void send(ZentavioTrack track) {
        try {
            boolean sent = this.clientChooser.getApiHolder(track.getEnvironment()).sendMagicLink(track.requireTrackId());
            this.onSuccess.invoke(track, sent);
        } catch (Throwable th) {
            this.onError.invoke(track, th);
        }
        loadingLiveData.l(Boolean.FALSE);
    }
}
