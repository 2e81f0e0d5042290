package com.yandex.passport.internal.interaction;

import app.runnables.BoundRunnable;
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

    public final hi.p<ZentavioTrack,ZentavioResult,uh.u_2> onSuccess;

    public final hi.p<ZentavioTrack,Exception,uh.u_2> onFailure;

    public RegisterLiteInteraction(ZentavioLoginHelper zentavioLoginHelper, hi.p<? super ZentavioTrack,? super ZentavioResult,uh.u_2> onSuccess, hi.p<? super ZentavioTrack,? super Exception,uh.u_2> onFailure) {
        ii.l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        super();
        this.zentavioLoginHelper = zentavioLoginHelper;
        // Unchecked casts from the wildcard types. They hold because the wildcards are
        // lower-bounded, so the functions accept ZentavioTrack, ZentavioResult and Exception.
        this.onSuccess = (hi.p<ZentavioTrack, ZentavioResult,uh.u_2>) onSuccess;
        this.onFailure = (hi.p<ZentavioTrack, Exception,uh.u_2>) onFailure;
    }

    public void start(ZentavioTrack track) {
        ii.l_2.f("track", track);
        // The loading flag is raised before the task is queued.
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(new BoundRunnable(3, this, track)));
    }
}
