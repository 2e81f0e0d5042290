/*
 * Handles a dialog button click by sending a back action to the slab's event handler, whichever
 * button was pressed.
 */
package com.yandex.passport.sloth.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class BackButtonClickListener(private val slab: SlothSlab) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog as AlertDialog
        slab.slothEventHandler.accept(SlothBackAction.BACK)
    }
}
