/*
 * Dependency surfaces for the logout flow. The activity component gives the challenge UI and its
 * web slab. The session component is built from the uid, the owning view model and a
 * LogoutBehaviour, and provides the model that performs the logout.
 */
package com.yandex.passport.internal.ui.challenge.logout

import android.app.Activity
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeUi
import com.yandex.passport.internal.ui.common.web.WebViewSlab
import javax.inject.Provider

interface LogoutActivityComponent {
    val ui: ChallengeUi
    val webSlab: WebViewSlab
}

/**
 * Carries the activity into the activity component that builds the UI.
 */
class LogoutActivityModule(val activity: Activity)

interface LogoutComponent {
    val sessionProvider: Provider<LogoutModel>

    interface Builder {
        fun uid(uid: Uid): Builder
        fun viewModel(viewModel: LogoutViewModel): Builder
        fun behaviour(behaviour: LogoutBehaviour): Builder
        fun build(): LogoutComponent
    }
}
