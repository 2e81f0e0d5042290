/*
 * Runs a single suspending task inside an activity and reports its outcome to the caller through
 * setResult before finishing. onCreate sets the content view from the lazily built binding, then
 * reads input from the intent extras through extractInput. If the extras or the input are null,
 * the activity ends at once with code 13 and an exception extra. Otherwise processInput runs in
 * lifecycleScope, and its output becomes a result code and an optional bundle through
 * getResultCode and getResultBundle. Cancellation finishes without setting a result, and any other
 * exception finishes with code 13.
 */
package com.yandex.passport.internal.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.common.CommonActivityDelegate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal abstract class ResultAwareActivity<I, O> : androidx.appcompat.app.AppCompatActivity() {

    private val processComponent: PassportProcessGlobalComponent =
        PassportDi.getPassportProcessGlobalComponent()

    /**
     * Built on first access, which happens in onCreate through setContentView; subclasses may
     * override it.
     */
    open val binding: viewdsl.UiSlab<out View> by lazy {
        CommonActivityDelegate(this)
    }

    private fun finishWithResult(result: O) {
        if (d4.c_2.b()) {
            d4.c_2.c(d4.d_2.DEBUG, null, "activity finishWithResult $result")
        }
        val resultCode = getResultCode(result)
        val resultIntent = Intent().apply {
            val resultBundle: Bundle? = getResultBundle(result)
            resultBundle?.let {
                putExtras(it)
            }
        }
        setResult(resultCode, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        val inputData = intent?.extras?.let { extractInput(it) }
        if (inputData == null) {
            val ex = PassportErrorException("no input data")
            val errorIntent = Intent().apply {
                putExtra("exception", ex)
            }
            setResult(13, errorIntent)
            finish()
            return
        }

        // The scope is tied to the activity lifecycle, so destroying the activity cancels
        // processInput and lands in the CancellationException branch.
        lifecycleScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                val result = processInput(inputData as I)
                finishWithResult(result)
            } catch (ex: Exception) {
                if (ex is CancellationException) {
                    if (d4.c_2.b()) {
                        d4.c_2.c(d4.d_2.DEBUG, null, "activity cancelled", ex)
                    }
                    finish()
                } else {
                    if (d4.c_2.b()) {
                        d4.c_2.c(d4.d_2.ERROR, null, "activity error", ex)
                    }
                    val errorIntent = Intent().apply {
                        putExtra("exception", ex)
                    }
                    setResult(13, errorIntent)
                    finish()
                }
            }
        }
    }

    abstract fun extractInput(bundle: Bundle): Uid?

    open fun getResultCode(result: O): Int {
        // -1 equals Activity.RESULT_OK, so by default every successful outcome reports OK.
        return -1
    }

    abstract fun getResultBundle(result: O): Bundle?

    abstract suspend fun processInput(input: I): O
}
