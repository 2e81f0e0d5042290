/*
 * Requests an SMS code for the phone number entered during social registration and turns the
 * outcome into view-model actions. launchRequestSms starts RequestSmsCoroutine on the IO
 * dispatcher in the view model's scope. run hands the track, the number and four callback objects
 * to the view model's smsRequestRunner. Each callback wraps the same view model: a sent SMS or a
 * confirmed phone is reported and routed onward, while errors and loading state are posted back to
 * the view model.
 */
package com.yandex.passport.internal.ui.domik.social.phone

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.PhoneRegistrationEvent as AnalyticsEvent
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.AuthError as EventError
import com.yandex.passport.internal.ui.base.NavigationEntry
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [RequestSmsUseCase.execute] + its side effects
 */
class RequestSmsCoroutine(
    private val viewModel: SocialRegPhoneNumberViewModel,
    private val track: SocialRegistrationTrack,
    private val login: String
) {
    suspend fun run() {
        viewModel.smsRequestRunner.execute(
            RequestSmsUseCase.Params(track, login, OnSmsSentCallback(viewModel),
                OnPhoneConfirmedCallback(viewModel),
                OnErrorCallback(viewModel),
                OnLoadingCallback(viewModel))
        )
    }

    class OnSmsSentCallback(private val viewModel: SocialRegPhoneNumberViewModel) : (SocialRegistrationTrack, SmsSendResult) -> Unit {
        override fun invoke(track: SocialRegistrationTrack, result: SmsSendResult) {
            viewModel.statefulReporter.reportEvent(AnalyticsEvent.smsSent)
            // The lambda defers creating SocialRegSmsFragment and passes it the track and send
            // result received by this callback.
            viewModel.socialRegRouter.navigate(
                NavigationEntry(
                    { SocialRegSmsFragment.newInstance(track, result) },
                    SocialRegSmsFragment.CLASS_NAME,
                    true,
                    2
                )
            )
        }
    }

    class OnPhoneConfirmedCallback(private val viewModel: SocialRegPhoneNumberViewModel) : (SocialRegistrationTrack) -> Unit {
        override fun invoke(track: SocialRegistrationTrack) {
            viewModel.statefulReporter.reportEvent(AnalyticsEvent.phoneConfirmed)
            // This path opens the confirmed-phone screen directly, with no SMS screen. The flag is
            // false here, whereas StartCoroutine passes true in its complete_neophonish case.
            viewModel.socialRegRouter.openPhoneConfirmed(track, false)
        }
    }

    class OnErrorCallback(private val viewModel: SocialRegPhoneNumberViewModel) : (EventError) -> Unit {
        override fun invoke(it: EventError) {
            viewModel.postError(it)
        }
    }

    class OnLoadingCallback(private val viewModel: SocialRegPhoneNumberViewModel) : (Boolean) -> Unit {
        override fun invoke(it: Boolean) {
            viewModel.setLoading(it)
        }
    }

}

/**
 * Sends the code to the entered phone in the view model's scope.
 */
fun launchRequestSms(viewModel: SocialRegPhoneNumberViewModel, track: SocialRegistrationTrack, phoneNumber: String) {
    // The number fills the login slot of RequestSmsCoroutine, so the use case receives it as its
    // login parameter.
    viewModel.viewModelScope.launch(Dispatchers.IO) { RequestSmsCoroutine(viewModel, track, phoneNumber).run() }
}
