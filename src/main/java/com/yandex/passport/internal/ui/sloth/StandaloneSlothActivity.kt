/*
 * Hosts a sloth screen that is started for a result. onCreate builds the screen component from the
 * intent extras and sets its view. It also binds and unbinds the slab as the view attaches to and
 * detaches from the window, and starts BindSlothCoroutine in lifecycleScope. onDestroy destroys
 * the slab. SlothResultContract puts SlothParams into the launch intent and turns the returned
 * code and intent into a LoginRouterResult.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.sloth.data.SlothParams
import intents.IntentFactory
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.yandex.passport.internal.ui.router.LoginRouterResult
import com.yandex.passport.internal.ui.router.ResultCode

internal class StandaloneSlothActivity : AppCompatActivity() {

    /**
     * Kept across configuration changes, whereas component is rebuilt on every onCreate.
     */
    internal val viewModel by viewModels<StandaloneSlothViewModel>()
    internal lateinit var component: SlothScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val globalComponent = PassportDi.getPassportProcessGlobalComponent()
        // Without extras this throws IllegalStateException, so the launch intent must carry the
        // bundle that createIntent builds.
        component = globalComponent.createStandaloneSlothComponent(SlothParamsReader(this, intent?.extras ?: error("no extras data")))
        setContentView(component.ui.view)
        // The slab runs while its view is on screen.
        val content = component.ui.slabProvider.lazyUi.value as com.yandex.passport.sloth.ui.SlothSlab
        component.ui.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = content.bind()
            override fun onViewDetachedFromWindow(v: View) = content.unbind()
        })
        // coroutineScope waits for every child that BindSlothCoroutine launches, so this coroutine
        // lasts until they finish or lifecycleScope is cancelled.
        lifecycleScope.launch { coroutineScope { BindSlothCoroutine(this, this@StandaloneSlothActivity).bind() } }
    }

    override fun onDestroy() {
        (component.ui.slabProvider.lazyUi.value as com.yandex.passport.sloth.ui.SlothSlab).onDestroy()
        // The slab is destroyed before the superclass tears the activity down.
        super.onDestroy()
    }

    class SlothResultContract : ActivityResultContract<SlothParams, LoginRouterResult>() {
        /**
         * The params are copied into a new Bundle as the extras, which onCreate reads back through
         * SlothParamsReader.
         */
        override fun createIntent(context: Context, input: SlothParams): Intent =
            IntentFactory.create(
                context,
                StandaloneSlothActivity::class.java,
                Bundle().apply { putAll(input.toBundle()) }
            )

        /**
         * The intent is passed through unchanged and may be null. For example, code 666 from an
         * Empty command becomes ResultCode.Other(666).
         */
        override fun parseResult(resultCode: Int, intent: Intent?): LoginRouterResult =
            LoginRouterResult(
                when (resultCode) {
                    Activity.RESULT_OK -> ResultCode.Ok
                    Activity.RESULT_CANCELED -> ResultCode.Canceled
                    else -> ResultCode.Other(resultCode)
                },
                intent
            )
    }
}
