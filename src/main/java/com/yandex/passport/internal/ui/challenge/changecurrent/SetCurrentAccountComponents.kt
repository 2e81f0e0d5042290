/*
 * Dependency surfaces of the set-current flow. The activity component supplies the challenge UI
 * and the web slab that shows its pages. The session component is built from a uid and the owning
 * view model and hands out the model through a provider.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.app.Activity
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeUi
import com.yandex.passport.internal.ui.common.web.WebViewSlab
import javax.inject.Provider

interface SetCurrentAccountActivityComponent {
    val ui: ChallengeUi
    val webSlab: WebViewSlab
}

/**
 * Carries the activity into the activity component that builds the UI.
 */
class SetCurrentAccountActivityModule(val activity: Activity)

interface SetCurrentAccountComponent {
    val sessionProvider: Provider<SetCurrentAccountModel>

    interface Builder {
        fun uid(uid: Uid): Builder
        fun viewModel(viewModel: SetCurrentAccountViewModel): Builder
        fun build(): SetCurrentAccountComponent
    }
}
