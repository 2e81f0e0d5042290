/*
 * Drives the SMS step of phone binding. verifySms and resendSms each post loading and start a
 * coroutine on the IO dispatcher, which uses the helper, router and reporter held here.
 * resultLiveData is exposed to the SMS fragment through getResultLiveData.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import androidx.lifecycle.ViewModelKt;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.network.response.SmsSendResult;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment;
import com.yandex.passport.internal.ui.util.ValueLiveData;

import kotlinx.coroutines.i_2;
import kotlinx.coroutines.Dispatchers;

public final class BindPhoneSmsViewModel extends DomikBaseViewModel
        implements BaseSmsFragment.Interaction<BindPhoneTrack> {
    public final BindPhoneHelper bindPhoneHelper;
    public final ZentavioRouter zentavioRouter;
    public final ZentavioStatefulReporter statefulReporter;

    public final ValueLiveData<SmsSendResult> resultLiveData = new ValueLiveData<>();

    public BindPhoneSmsViewModel(
            BindPhoneHelper bindPhoneHelper,
            ZentavioRouter zentavioRouter,
            ZentavioStatefulReporter statefulReporter
    ) {
        this.bindPhoneHelper = bindPhoneHelper;
        this.zentavioRouter = zentavioRouter;
        this.statefulReporter = statefulReporter;
    }

    @Override
    public final void verifySms(String code, BindPhoneTrack track) {
        // postValue is used because LiveData accepts it from any thread.
        isLoading.postValue(true);

        // VerifySmsCoroutine posts loading false when it ends, whether the code was accepted or
        // not.
        i_2.b(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(),
                new VerifySmsCoroutine(this, track, code, null),
                2
        );
    }

    @Override
    public final ValueLiveData<SmsSendResult> getResultLiveData() {
        return resultLiveData;
    }

    @Override
    public final void resendSms(BindPhoneTrack track) {
        // Follows the same launch pattern as verifySms, with ResendSmsCoroutine doing the work on
        // the IO dispatcher.
        isLoading.postValue(true);

        i_2.b(ViewModelKt.getViewModelScope(this),
                Dispatchers.getIO(),
                new ResendSmsCoroutine(this, track, null),
                2
        );
    }
}
