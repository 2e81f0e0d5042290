package com.yandex.passport.internal.ui.sloth.authsdk

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Закрывает экран по нажатию кнопки в диалоге ошибки
 */
class DismissClickListener(
    private val activity: AuthSdkSlothActivity,
) : DialogInterface.OnClickListener {
    /**
     * The cast throws if the dialog is null or is not an AlertDialog, so finish is only reached
     * for AlertDialog clicks.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog as AlertDialog
        activity.finish()
    }
}
