/*
 * authorize and selectAccount both go through start. authorize passes the login with a null uid,
 * and selectAccount passes the uid with a null login. start hands TRUE to the loading data and
 * runs the helper's authorization as a task registered for cancelling. The outcome goes to
 * onSuccess, to onPhoneConfirmationRequired, or to errorLiveData as a mapped error, and FALSE is
 * handed back first in every case.
 */
package com.yandex.passport.internal.interaction;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.ZentavioErrors;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.legacy.async.AbstractTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Logs in the account bound to the phone number of a track: by the login typed or the suggested
 * account chosen. When the backend wants the number confirmed first, the track goes to
 * onPhoneConfirmationRequired, which asks for an SMS code.
 */
public final class SmsInteraction extends AuthInteraction {
    public final ZentavioLoginHelper zentavioLoginHelper;
    public final ZentavioErrors errors;
    public final Function2<RegTrack, ZentavioResult, Unit> onSuccess;
    public final Function1<RegTrack, Unit> onPhoneConfirmationRequired;

    public SmsInteraction(ZentavioLoginHelper zentavioLoginHelper, ZentavioErrors errors, Function2 onSuccess, Function1 onPhoneConfirmationRequired) {
        this.zentavioLoginHelper = zentavioLoginHelper;
        this.errors = errors;
        this.onSuccess = onSuccess;
        this.onPhoneConfirmationRequired = onPhoneConfirmationRequired;
    }

    public final void authorize(RegTrack track, String login) {
        start(track, login, null);
    }

    public final void selectAccount(RegTrack track, Uid uid) {
        start(track, null, uid);
    }

    private void start(RegTrack track, String login, Uid uid) {
        this.loadingLiveData.l(Boolean.TRUE);
        addCallback(AbstractTask.fromRunnable(() -> {
            try {
                ZentavioResult result = this.zentavioLoginHelper.authorizeNeoPhonish(track, login, uid);
                this.loadingLiveData.l(Boolean.FALSE);
                this.onSuccess.invoke(track, result);
            } catch (Throwable e) {
                this.loadingLiveData.l(Boolean.FALSE);
                // Only the exception's message is compared, whatever the exception type. A failure
                // with the message phone.not_confirmed sends the track to confirmation and leaves
                // errorLiveData untouched. Any other message, including null, is mapped as an
                // error.
                if ("phone.not_confirmed".equals(e.getMessage())) {
                    this.onPhoneConfirmationRequired.invoke(track);
                } else {
                    this.errorLiveData.l(this.errors.exceptionToError(e));
                }
            }
        }));
    }
}
