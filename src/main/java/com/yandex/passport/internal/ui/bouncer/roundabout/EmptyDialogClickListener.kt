/*
 * A dialog click listener whose handler only casts the clicked dialog to AlertDialog and takes no
 * other action.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class EmptyDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val dialog = di as AlertDialog
    }
}
