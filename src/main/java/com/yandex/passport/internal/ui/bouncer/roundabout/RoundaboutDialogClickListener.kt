/*
 * Handles a click in the delete-account dialog: whichever button is clicked, it sends a delete
 * wish for the held account to the owning dialog's wish source.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish

class RoundaboutDialogClickListener(
    val owner: DeleteAccountDialog,
    val account: PassportAccount
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val dialog = di as AlertDialog
        owner.wishSource.accept(
            BouncerWish.DeleteAccountBouncerWish(account)
        )
    }
}
