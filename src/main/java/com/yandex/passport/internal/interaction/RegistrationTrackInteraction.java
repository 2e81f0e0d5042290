/*
 * Registers a phonish account for a RegTrack. start raises loading and queues a background task
 * that calls registerPhonish with the track's environment, track id and display name. The task
 * lowers loading before it reports the outcome.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.legacy.async.AbstractTask;

/**
 * Runs the registration track step in the background; the outcome goes to onComplete, and
 * zentavioRouter maps errors.
 */
public final class RegistrationTrackInteraction extends AuthInteraction {

    public final ZentavioLoginHelper zentavioLoginHelper;

    public final CommonErrors zentavioRouter;

    public final kotlin.jvm.functions.Function2<RegTrack,ZentavioResult,kotlin.Unit> onComplete;

    public RegistrationTrackInteraction(ZentavioLoginHelper zentavioLoginHelper, ZentavioErrors zentavioRouter, kotlin.jvm.functions.Function2 onComplete) {
        ii.l_2.f("zentavioLoginHelper", zentavioLoginHelper);
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.zentavioRouter = zentavioRouter;
        this.onComplete = onComplete;
    }

    public void start(RegTrack track) {
        ii.l_2.f("regTrack", track);
        // Raised on the caller's thread before the task is queued, and both branches of the task
        // lower it again.
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(() -> {
            try {
                ZentavioResult result = this.zentavioLoginHelper.registerPhonish(track.getEnvironment(), track.requireTrackId(),
                        track.displayName);
                // Loading is lowered before onComplete runs, so anything onComplete starts sees a
                // finished state.
                this.loadingLiveData.l(Boolean.FALSE);
                this.onComplete.invoke(track, result);
            } catch (Throwable e) {
                this.loadingLiveData.l(Boolean.FALSE);
                this.errorLiveData.l(this.zentavioRouter.exceptionToErrorCode(e));
            }
        }));
    }
}
