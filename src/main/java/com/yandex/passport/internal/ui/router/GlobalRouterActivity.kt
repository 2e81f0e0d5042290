/*
 * Serves as one entry point that reads a routing request from its launching intent, passes it to
 * GlobalRouterViewModel and opens whichever screen the view model picks. The view model's state
 * flow drives control. A cancelled state finishes the activity. A RouterInput hides the progress
 * bar and is launched through RouterResultContract, which turns the road sign into a target intent
 * carrying the input's bundle. The target's result code and data then become this activity's own
 * result. The companion builds the intents that start this activity and stores the road sign and
 * an external flag as extras.
 */
package com.yandex.passport.internal.ui.router

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.ViewModelLazy
import com.facebook.x_2
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.push.NotificationsBuilderActivity
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies
import com.yandex.passport.internal.report.diary.recordIntentData
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import com.yandex.passport.internal.ui.AutoLoginActivity
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.authsdk.AuthSdkActivity
import com.yandex.passport.internal.ui.sloth.StandaloneSlothActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetActivity
import com.yandex.passport.internal.ui.tv.AuthInWebViewActivity
import com.yandex.passport.internal.ui.webview.WebViewActivity
import kotlinx.coroutines.launch
import logging.DebugLogger
import logging.LogLevel as LogLevel2

class GlobalRouterActivity : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Resolves the view model lazily from this activity's store, so it is created on first read
     * and kept across configuration changes.
     */
    private val viewModelDelegate = ViewModelLazy(GlobalRouterViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val viewModel: GlobalRouterViewModel get() = viewModelDelegate.value

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val routerLauncher = registerForActivityResult(RouterResultContract(::viewModel), ::processResult)

    private lateinit var ui: ProgressBarSlab

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel2.DEBUG, null, "Global Route with $intent")
        }
        super.onCreate(savedInstanceState)
        ui = ProgressBarSlab(this)
        setContentView(ui.root)
        e.d_2.h(this).launch {
            viewModel.state.collect {
                when (it) {
                    // Finishing here never calls setResult, so unless a result was set earlier the
                    // caller gets the default RESULT_CANCELED.
                    GlobalRouterViewModel.RouterStateCancelled -> {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log(LogLevel2.ERROR, null, "Global Route was cancelled")
                        }
                        finish()
                    }
                    is GlobalRouterViewModel.RouterInput -> {
                        // The spinner is hidden once a destination is known, and the routed
                        // screen's result arrives later in processResult.
                        ui.progressBar.visibility = View.GONE
                        routerLauncher.launch(it)
                    }
                }
            }
        }
        // The intent is processed only on a fresh start, so an instance recreated with saved state
        // does not route the same request again.
        if (savedInstanceState == null) {
            e.d_2.h(this).launch {
                viewModel.processIntent(intent)
            }
        }
    }

    private fun processResult(result: LoginRouterResult) {
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel2.DEBUG, null, "register result from Router")
        }
        // Hands the routed screen's code and data back to the original caller before finishing.
        setResult(result.result.code, result.intent)
        result.intent?.let { resultIntent ->
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel2.DEBUG, null, "Intent from Router w/ result - ${result.result}")
            }
        }
        finish()
    }

    /**
     * Takes a provider instead of the view model because the contract is built in a field
     * initializer, before the activity is attached and its view model store can be read.
     */
    class RouterResultContract(private val viewModelProvider: () -> GlobalRouterViewModel) :
        ActivityResultContract<GlobalRouterViewModel.RouterInput, LoginRouterResult>() {
        override fun createIntent(context: Context, input: GlobalRouterViewModel.RouterInput): Intent {
            val viewModel = viewModelProvider()
            val resolvedName = input.resolvedName
            val diaryRecorder: DiaryReportingDependencies = viewModel.dependencies.diaryRecorder
            val roadSign = input.roadSign
            val extras = input.bundle
            // Intent data is recorded on the recorder's own scope only when the diary feature is
            // enabled, so building the intent does not wait for it.
            if (diaryRecorder.dearDiaryFeature.isEnabled) {
                diaryRecorder.coroutineScope.launch {
                    recordIntentData(resolvedName, roadSign, diaryRecorder, extras)
                }
            }
            // Each road sign maps to exactly one destination, and some destinations are addressed
            // by a class-name string instead of a class reference.
            val intent = when (roadSign) {
                RouterParams.LOGIN -> bj.b_2.d(context, LoginRouterActivity::class.java, x_2.d())
                RouterParams.AUTO_LOGIN -> bj.b_2.d(context, AutoLoginActivity::class.java, x_2.d())
                RouterParams.BIND -> Intent().setClassName(context, "com.yandex.passport.internal.ui.SocialBindActivity")
                RouterParams.APPLICATION_BIND -> Intent().setClassName(context, "com.yandex.passport.internal.ui.SocialApplicationBindActivity")
                RouterParams.ACCOUNT_NOT_AUTHORIZED -> bj.b_2.d(context, AccountNotAuthorizedActivity::class.java, x_2.d())
                RouterParams.TV -> bj.b_2.d(context, AuthInWebViewActivity::class.java, x_2.d())
                RouterParams.SDK -> bj.b_2.d(context, AuthSdkActivity::class.java, x_2.d())
                // A staff link requires a URI parcelable in the extras and opens it as a VIEW
                // intent aimed at LinksHandlingActivity, so a missing URI throws while the launch
                // is being prepared.
                RouterParams.STAFF_LINK -> {
                    val uri = extras.getParcelable<Uri>("URI")
                        ?: throw IllegalStateException("can't get required parcelable URI")
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        component = ComponentName(context, LinksHandlingActivity::class.java)
                    }
                }
                RouterParams.LOGOUT -> bj.b_2.d(context, LogoutBottomsheetActivity::class.java, x_2.d())
                // Builds the intent through the sloth screen's own contract from the SlothParams
                // in the extras, which must be present.
                RouterParams.SLOTH -> StandaloneSlothActivity.SlothResultContract().createIntent(context,
                    extras.getParcelable("SlothParams") ?: throw IllegalStateException("can't get required parcelable SlothParams"))
                RouterParams.BROWSER -> bj.b_2.d(context, WebViewActivity::class.java, x_2.d())
                RouterParams.RETRY_AUTO_LOGIN -> bj.b_2.d(context, AutoLoginRetryActivity::class.java, x_2.d())
                RouterParams.BUILD_NOTIFICATION -> bj.b_2.d(context, NotificationsBuilderActivity::class.java, x_2.d())
                RouterParams.USER_MENU -> Intent().setClassName(context, "com.yandex.passport.internal.ui.sloth.menu.UserMenuActivity")
                RouterParams.DELETE_FOREVER -> bj.b_2.d(context, DeleteForeverActivity::class.java, x_2.d())
            }
            // replaceExtras drops any extras the destination intent already had and puts the
            // input's bundle in their place.
            intent.replaceExtras(extras)
            return intent
        }

        /**
         * Maps the two standard codes to named results and wraps any other code, for example 5, as
         * Other(5), keeping the returned intent with it.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): LoginRouterResult =
            LoginRouterResult(
                when (resultCode) {
                    Activity.RESULT_OK -> ResultCode.Ok
                    Activity.RESULT_CANCELED -> ResultCode.Canceled
                    else -> ResultCode.Other(resultCode)
                }, intent
            )
    }

    companion object RouterIntents {
        // Read by Java callers before they use the companion.
        const val index = 0
        const val MARKER = 0
        const val stability = 0

        /**
         * Stores the road sign and an external flag of true first, then merges the bundles in
         * order, so a later bundle overwrites any earlier key, including those two.
         */
        fun createIntent(
            context: Context,
            roadSign: RouterParams,
            vararg extras: Bundle?
        ): Intent {
            val typeExtras = Bundle()
            typeExtras.putSerializable("ROAD_SIGN_EXTRA", roadSign)
            typeExtras.putBoolean("EXTERNAL_EXTRA", true)
            // Null bundles are skipped, so callers can pass optional extras directly.
            extras.filterNotNull().forEach { typeExtras.putAll(it) }
            return bj.b_2.d(context, GlobalRouterActivity::class.java, typeExtras)
        }

        /**
         * Adds the login properties and a passport action to a LOGIN route.
         */
        fun createLoginIntent(
            context: Context,
            properties: LoginProperties?,
            internal: Boolean = true,
            correction: String? = null,
            passportAction: String? = null
        ): Intent
            = createIntent(
                context, RouterParams.LOGIN, properties?.toBundle(),
                e.b_2.i("passport_action" to passportAction)
            ).apply {
                // Set after createIntent so it overrides the stored true; with the default
                // internal of true the flag ends up false.
                putExtra("EXTERNAL_EXTRA", !internal)
                putExtra("CORRECTION_EXTRA", correction)
            }
    }
}
