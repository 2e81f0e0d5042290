/*
 * authorize runs the code login through BackendCalls on the calling thread, returning its result
 * or letting its failure through. totpCallback wraps handler: a success passes straight on. An
 * error is first posted to errorLiveData and then given to handler, so both the screen's data and
 * its handler see it.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.AuthError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.util.MainThreadLiveData;

/**
 * Signs in with the one-time code of an account that asks for one after its password; a failure
 * reaches the screen through errorLiveData and the handler.
 */
public final class TotpLoginInteraction extends AuthInteraction {
    public final ZentavioLoginHelper loginHelper;
    public final ZentavioErrors errorMapper;
    public final TotpHandler handler;
    /**
     * Another name for loadingLiveData; it is the same object.
     */
    public final MainThreadLiveData<Boolean> progress = this.loadingLiveData;
    public final TotpHandler totpCallback = new TotpHandler() {
        @Override
        public void onSuccess(AuthTrack track, ZentavioResult result) {
            handler.onSuccess(track, result);
        }

        @Override
        public void error(AuthError error) {
            errorLiveData.postValue(error);
            handler.error(error);
        }
    };

    public TotpLoginInteraction(ZentavioLoginHelper loginHelper, ZentavioErrors errorMapper, TotpHandler handler) {
        this.loginHelper = loginHelper;
        this.errorMapper = errorMapper;
        this.handler = handler;
    }

    /** Blocking: the result of the login with the code, or the backend's failure thrown. */
    public ZentavioResult authorize(AuthTrack track, String otp) {
        // Touches neither the loading nor the error data; reporting is left to totpCallback or the
        // caller.
        return BackendCalls.authorizeByTotpBlocking(this.loginHelper, track, otp);
    }

    /** What the screen does once the code is accepted or refused; by default nothing more. */
    public interface TotpHandler {
        default void onSuccess(AuthTrack track, ZentavioResult result) {
        }

        default void error(AuthError error) {
        }
    }
}
