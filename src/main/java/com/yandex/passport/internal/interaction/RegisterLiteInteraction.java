package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.legacy.async.AbstractTask;

/**
 * Registers a lite account for a ZentavioTrack as a background task and reports success or failure
 * through the two callbacks.
 */
public final class RegisterLiteInteraction extends AuthInteraction {

    public final ZentavioLoginHelper zentavioLoginHelper;

    public final kotlin.jvm.functions.Function2<ZentavioTrack,ZentavioResult,kotlin.Unit> onSuccess;

    public final kotlin.jvm.functions.Function2<ZentavioTrack,Exception,kotlin.Unit> onFailure;

    public RegisterLiteInteraction(ZentavioLoginHelper zentavioLoginHelper, kotlin.jvm.functions.Function2<? super ZentavioTrack,? super ZentavioResult,kotlin.Unit> onSuccess, kotlin.jvm.functions.Function2<? super ZentavioTrack,? super Exception,kotlin.Unit> onFailure) {
        ii.l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        this.zentavioLoginHelper = zentavioLoginHelper;
        // Unchecked casts from the wildcard types. They hold because the wildcards are
        // lower-bounded, so the functions accept ZentavioTrack, ZentavioResult and Exception.
        this.onSuccess = (kotlin.jvm.functions.Function2<ZentavioTrack, ZentavioResult,kotlin.Unit>) onSuccess;
        this.onFailure = (kotlin.jvm.functions.Function2<ZentavioTrack, Exception,kotlin.Unit>) onFailure;
    }

    public void start(ZentavioTrack track) {
        ii.l_2.f("track", track);
        // The loading flag is raised before the task is queued.
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(new app.runnables.InteractionRunnable(3, this, track)));
    }

    public void register(ZentavioTrack track) {
        start(track);
    }
}
