/*
 * Holds the challenge screens' views: the FrameLayout root stacks a progress bar under a slot, and
 * showWeb hides the progress, binds the data into the web slab and presents it in the slot.
 */
package com.yandex.passport.internal.ui.challenge

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.yandex.passport.internal.ui.common.web.WebData
import com.yandex.passport.internal.ui.common.web.WebViewSlab
import slab.SlabSlot
import slab.SlotView

/**
 * The challenge screens' view: a progress while the model works, the web page shown over it.
 */
class ChallengeUi(val activity: Activity) {
    val progress = ProgressBar(activity)
    val slot = SlabSlot(SlotView(activity))
    val root = FrameLayout(activity).apply {
        addView(progress)
        addView(slot.view)
    }

    fun showWeb(webSlab: WebViewSlab, data: WebData<Boolean>) {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        progress.visibility = android.view.View.GONE
        webSlab.bindData(data)
        slot.present(webSlab)
    }
}
