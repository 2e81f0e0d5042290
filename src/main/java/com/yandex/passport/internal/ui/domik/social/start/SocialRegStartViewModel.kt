/*
 * Bridges SocialRegistrationStartUseCase to the screen. On creation it starts two coroutines in
 * viewModelScope that keep collecting the use case's flows until the view model is cleared: each
 * value of its track flow goes to postError, and each loading value goes to setLoading. The
 * routers and reporters are exposed internally because StartCoroutine drives navigation and
 * analytics through them.
 */
package com.yandex.passport.internal.ui.domik.social.start

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.ui.domik.ZentavioRouter
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase
import kotlinx.coroutines.launch

/**
 * A view model of start fragment of social registration flow. Responsible for handling
 * use case result.
 */
internal class SocialRegStartViewModel constructor(
    internal val socialRegRouter: SocialRegRouter,
    internal val eventReporter: EventReporter2,
    internal val statefulReporter: ZentavioStatefulReporter,
    internal val zentavioRouter: ZentavioRouter,
    internal val socialRegStartInteraction: SocialRegistrationStartUseCase
) : DomikBaseViewModel() {

    init {
        val track = socialRegStartInteraction.track

        viewModelScope.launch {
            track.collect {
                postError(it)
            }
        }

        viewModelScope.launch {
            socialRegStartInteraction.loading.collect {
                setLoading(it)
            }
        }
    }
}
