/*
 * Deletes the uid from the extras for good and reports the outcome as this activity's result. It
 * builds the challenge UI, gets a model from the view model and reacts to the model's effects in
 * the lifecycle scope. Web effects show a page. Idle shows a relogin dialog whose negative button
 * sends the Relogin wish back to the view model. Relogin and Result set the result and finish.
 * With RESULT_FIRST_USER, the caller reads the uid bundle and KEY_PHONISH from the result intent.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.R
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.ActionDialogListener
import kotlinx.coroutines.launch

/**
 * Deletes the account given in the extras for good: the challenge, then the profile's delete page.
 * Finishes with RESULT_OK when the account was deleted, RESULT_FIRST_USER when it must log in again.
 */
internal class DeleteForeverActivity : AppCompatActivity() {

    val viewModel: DeleteForeverViewModel by lazy { ViewModelProvider(this)[DeleteForeverViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = PassportDi.getPassportProcessGlobalComponent()
            .createDeleteForeverActivityComponent(DeleteForeverActivityModule(this))
        setContentView(component.ui.root)
        val model = viewModel.createModel(Uid.Factory.fromBundle(intent.extras))
        lifecycleScope.launch {
            model.effects.collect { effect ->
                when (effect) {
                    is DeleteForeverViewModel.Effect.Web -> component.ui.showWeb(component.webSlab, effect.data)
                    is DeleteForeverViewModel.Effect.Idle -> AlertDialog.Builder(this@DeleteForeverActivity)
                        .setMessage(R.string.passport_delete_account_relogin)
                        .setPositiveButton(android.R.string.ok, ActionDialogListener(1, this@DeleteForeverActivity))
                        .setNegativeButton(R.string.passport_delete_account_relogin_button) { _, _ -> viewModel.wish(DeleteForeverViewModel.Wish.Relogin) }
                        .setCancelable(false)
                        .show()
                    // The caller logs the account in again and starts the deletion anew.
                    is DeleteForeverViewModel.Effect.Relogin -> {
                        // The uid travels as bundle extras beside the phonish flag, so the caller
                        // knows which account to log in again and whether it is phonish.
                        setResult(RESULT_FIRST_USER, Intent().putExtras(effect.uid.toBundle()).putExtra(KEY_PHONISH, effect.isPhonish))
                        finish()
                    }
                    is DeleteForeverViewModel.Effect.Result -> {
                        // Dismissed and failed results both finish with RESULT_CANCELED. Only a
                        // completed deletion gives RESULT_OK.
                        setResult(if (effect.result is AuthResult.SuccessAuthResult) RESULT_OK else RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Boolean extra of the RESULT_FIRST_USER intent, true when the account is stored as
         * phonish.
         */
        const val KEY_PHONISH = "is_phonish"
    }
}
