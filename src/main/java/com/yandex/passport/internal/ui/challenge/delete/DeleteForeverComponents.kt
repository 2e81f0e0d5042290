/*
 * Dependency surfaces for the delete-forever flow. The activity component gives the challenge UI
 * and its web slab. The session component is built from the uid, the challenge flag and the owning
 * view model, and provides the model. The flag decides whether the model checks the challenge
 * before opening the delete page.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.app.Activity
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.challenge.ChallengeUi
import com.yandex.passport.internal.ui.common.web.WebViewSlab
import javax.inject.Provider

interface DeleteForeverActivityComponent {
    val ui: ChallengeUi
    val webSlab: WebViewSlab
}

/**
 * Hands the activity to the activity component that builds the UI.
 */
class DeleteForeverActivityModule(val activity: Activity)

internal interface DeleteForeverComponent {
    val sessionProvider: Provider<DeleteForeverModel>

    interface Builder {
        fun uid(uid: Uid): Builder
        fun isChallengeNeeded(isChallengeNeeded: Boolean): Builder
        fun viewModel(viewModel: DeleteForeverViewModel): Builder
        fun build(): DeleteForeverComponent
    }
}
