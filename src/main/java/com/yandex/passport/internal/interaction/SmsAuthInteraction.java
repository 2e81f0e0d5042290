/*
 * startSmsAuth hands TRUE to the loading data, then runs the phonish registration as a task
 * registered for cancelling. The task hands FALSE back first, then passes the track and result to
 * onSuccess, or a mapped error to errorLiveData.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.legacy.async.AbstractTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Once the code sent to a phone is confirmed, signs in the phone-only account of the track's
 * number (the backend creates it if there is none yet) and hands the result to onSuccess.
 */
public final class SmsAuthInteraction extends AuthInteraction {
    public final ZentavioLoginHelper zentavioLoginHelper;
    public final ZentavioErrors errors;
    public final Function2<RegTrack, ZentavioResult, Unit> onSuccess;

    public SmsAuthInteraction(ZentavioLoginHelper zentavioLoginHelper, ZentavioErrors errors, Function2 onSuccess) {
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.errors = errors;
        this.onSuccess = onSuccess;
    }

    public final void startSmsAuth(RegTrack track) {
        // Set before the task is created, so the flag is up even if the task starts at once.
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(() -> {
            try {
                ZentavioResult result = this.zentavioLoginHelper.registerPhonish(track.getEnvironment(), track.requireTrackId(),
                        track.displayName);
                this.loadingLiveData.l(Boolean.FALSE);
                this.onSuccess.invoke(track, result);
            } catch (Throwable e) {
                this.loadingLiveData.l(Boolean.FALSE);
                this.errorLiveData.l(this.errors.exceptionToError(e));
            }
        }));
    }
}
