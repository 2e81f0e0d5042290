/*
 * Makes the uid from the intent extras the current account and reports the outcome as this
 * activity's result. It builds the challenge UI, asks the view model for a model, then collects
 * the model's effects in the lifecycle scope. A Web effect shows the challenge page in the shared
 * web slab. The first Result effect sets the result and finishes, which ends the collection with
 * the activity.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.AuthResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.Uid
import kotlinx.coroutines.launch

/**
 * Makes the account given in the extras the current one, through the challenge page when the
 * backend asks for it. Finishes with RESULT_OK once it is current.
 */
class SetCurrentAccountActivity : AppCompatActivity() {

    /**
     * Fetched through ViewModelProvider, so the same instance comes back after a configuration
     * change.
     */
    val viewModel: SetCurrentAccountViewModel by lazy { ViewModelProvider(this)[SetCurrentAccountViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = PassportDi.getPassportProcessGlobalComponent()
            .createSetCurrentAccountActivityComponent(SetCurrentAccountActivityModule(this))
        setContentView(component.ui.root)
        val model = viewModel.createModel(Uid.Factory.fromBundle(intent.extras))
        lifecycleScope.launch {
            model.effects.collect { effect ->
                when (effect) {
                    is SetCurrentAccountViewModel.Effect.Web -> component.ui.showWeb(component.webSlab, effect.data)
                    is SetCurrentAccountViewModel.Effect.Result -> {
                        // Only a success maps to RESULT_OK. Cancelled and failed results both give
                        // RESULT_CANCELED, so the caller can't tell them apart.
                        setResult(if (effect.result is AuthResult.SuccessAuthResult) RESULT_OK else RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }
}
