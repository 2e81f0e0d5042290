/*
 * Launched in the slab's scope, so the collection ends when onDestroy cancels it. Each value must
 * be a SlothUrl, because it is cast before being passed to perform.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.url.SlothUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Carries out each command of the interactor's state (the page to open, or the error that ends the
 * flow) in the slab, for as long as the slab's scope lives.
 */
fun collectStates(slab: SlothSlab, interactor: SlothInteractor): Job = slab.launch {
    interactor.stateFlow().collect { slab.perform(it as SlothUrl) }
}
