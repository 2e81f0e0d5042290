/*
 * Abstract ViewModel base whose only requirement is createModel, which returns an untyped model
 * built for one account uid.
 */
package com.yandex.passport.internal.ui.challenge

import androidx.lifecycle.ViewModel
import com.yandex.passport.internal.entities.Uid

/**
 * A challenge screen's view model: its model, built for one account, runs the screen's work.
 */
abstract class BaseChallengeViewModel : ViewModel() {
    abstract fun createModel(uid: Uid): Any
}
