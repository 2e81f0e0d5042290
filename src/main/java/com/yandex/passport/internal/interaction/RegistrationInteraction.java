/*
 * register calls the login helper on the calling thread and reports the outcome through onSuccess
 * or errorLiveData. It never raises the loading data itself. On both outcomes it hands FALSE to
 * the loading data before it reports.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;
import com.yandex.passport.legacy.async.AsyncResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Last step of the full registration: registers the account the track describes and hands the
 * result to onSuccess; failures are mapped into errorLiveData. The screen raises context (the
 * loading flag) before it starts register in the background.
 */
public final class RegistrationInteraction extends AuthInteraction {
    public final ZentavioLoginHelper loginHelper;
    public final ZentavioErrors errors;
    public final Function2<RegTrack, ZentavioResult, Unit> onSuccess;
    /**
     * The same object as loadingLiveData under the name the screen uses, so setting one sets the
     * other.
     */
    public final MainThreadLiveData<Boolean> context = this.loadingLiveData;

    public RegistrationInteraction(ZentavioLoginHelper loginHelper, ZentavioErrors errors, Function2<? super RegTrack, ? super ZentavioResult, Unit> onSuccess) {
        this.loginHelper = loginHelper;
        this.errors = errors;
        this.onSuccess = (Function2<RegTrack, ZentavioResult, Unit>) onSuccess;
    }

    public void addCanceller(AsyncResult task) {
        addCallback(task);
    }

    /** Blocking. */
    public void register(RegTrack track) {
        try {
            ZentavioResult result = this.loginHelper.register(track);
            this.loadingLiveData.l(Boolean.FALSE);
            this.onSuccess.invoke(track, result);
        } catch (Throwable th) {
            this.loadingLiveData.l(Boolean.FALSE);
            this.errorLiveData.l(this.errors.exceptionToErrorCode(th));
        }
    }
}
