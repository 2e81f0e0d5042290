/*
 * Shows a user menu and ends by handing a ChooseAccountResult back to the caller. onCreate builds
 * a screen component from the process-wide Passport component and the UserMenuProperties in the
 * intent, then shows that component's layout. It makes the error panel's back button return a
 * cancelled result. It then launches a bind coroutine tied to the activity's lifecycle. The public
 * helpers map a chosen result or an error message through ResultMapper and finish the activity.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import buttons.ButtonTextUtils
import com.yandex.passport.api.ChooseAccountResult
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.UserMenuProperties
import com.yandex.passport.sloth.ui.string.SlothStringKey
import activities.ActivityResults
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.DebugLogger
import logging.LogLevel
import app.util.AppHelper as ResultMapper
import views.onClick

internal class UserMenuActivity : AppCompatActivity() {

    val viewModel: UserMenuViewModel by viewModels()

    lateinit var component: UserMenuActivityComponent
        private set

    lateinit var globalComponent: PassportProcessGlobalComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DebugLogger.isEnabled()) DebugLogger.log(LogLevel.DEBUG, null, "onCreate(savedInstanceState=$savedInstanceState)")

        // Assigned before super.onCreate, so it is already set if anything run by the superclass
        // call reads it.
        globalComponent = PassportDi.getPassportProcessGlobalComponent()
        super.onCreate(savedInstanceState)

        // Without these extras error() throws IllegalStateException, so the activity crashes
        // instead of returning a failed result.
        val userMenuProperties = intent.extras?.getParcelable<UserMenuProperties>("passport-show-user-menu-properties")
            ?: error("no userMenuProperties provided")
        component = globalComponent.createUserMenuActivityComponent(
            UserMenuActivityModule(this, userMenuProperties)
        )

        // The component must exist first because the layout comes from its uiController.
        setContentView(component.uiController.binding.root)
        val uiController = component.uiController

        val errorLayout = uiController.binding.errorLayout
        errorLayout.root.visibility = View.VISIBLE
        errorLayout.backButton.run {
            visibility = View.VISIBLE
            ButtonTextUtils.setText(
                this,
                uiController.stringResolver.get(SlothStringKey.BACK_BUTTON)
            )
            // Back button cancels the user menu
            onClick {
                ActivityResults.finishWithResult(
                    this@UserMenuActivity,
                    ResultMapper.toActivityResult(ChooseAccountResult.CancelledChooseResult.INSTANCE)
                )
            }
        }

        lifecycleScope.launch {
            // coroutineScope keeps this launch running until every child started by the bind
            // coroutine completes. lifecycleScope cancels them all when the activity is destroyed.
            coroutineScope { UserMenuBindCoroutine(this, this@UserMenuActivity)() }
        }
    }

    fun setChooseAccountResultAndFinish(result: ChooseAccountResult) {
        ActivityResults.finishWithResult(this, ResultMapper.toActivityResult(result))
    }

    fun finishWithError(message: String) = finishWithError(this, message)

    companion object {
        @JvmStatic
        fun finishWithError(activity: UserMenuActivity, message: String) {
            ActivityResults.finishWithResult(
                activity,
                ResultMapper.toActivityResult(ChooseAccountResult.FailedChooseResult(Throwable(message)))
            )
        }
    }
}
