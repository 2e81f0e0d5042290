/*
 * Shows a payment challenge screen: it builds a payment component from the intent's MODULE_DATA
 * bundle, gets a ChallengerViewModel through its own factory, and gives that model the amount and
 * challenge from the intent before adding ChallengeFragment. The view model's actions and messages
 * LiveData are observed with listener objects built from this activity, and the exit-confirmation
 * buttons get listeners bound to it too. The public methods move the exit panel and snack bar by
 * rewriting ConstraintSet anchors, and they toggle the progress bar. Back presses go to the view
 * model instead of closing the activity, and the window is marked secure only between onStart and
 * onStop.
 */
package com.yandex.payment.sdk.ui.challenger

import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payments.PaymentApi
import com.yandex.passport.common.util.PassportUtils
import com.yandex.passport.internal.ui.authsdk.ActionClickListener
import com.yandex.passport.internal.ui.authsdk.FragmentStateObserver
import com.yandex.passport.internal.ui.authsdk.NavigationClickListener
import com.yandex.passport.internal.ui.authsdk.SecondaryActionClickListener
import com.yandex.passport.internal.ui.autologin.AutoLoginStateObserver
import com.yandex.passport.internal.ui.domik.call.ClickHandler
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.model.data.LargeScreenWidth
import com.yandex.payment.sdk.ui.view.ChallengerInputView
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import component.PaymentComponentParams
import ixvolia.Dispatcher
import payment.kit.ChallengeInfo
import payment.kit.ConsoleLoggingMode
import payment.kit.Merchant
import payment.kit.Payer
import payment.kit.PaymentInfo
import paymentkit.Environment as PaymentSdkEnvironment
import payment.ui.binding.ChallengerBinding
import transition.LayoutTransitions
import util.DbCursorUtils
import di.AppComponent
import di.AppComponentImpl
import com.yango.eats.R
import ui.challenger.ChallengeFragment
import ui.challenger.ChallengerViewModel
import ui.challenger.FormatCodeRef
import ui.challenger.TimeoutTimer
import ui.challenger.VerifySbpTokenRef

internal class SbpChallengerActivity : CompatActivity() {
    /**
     * Built on first read. It also sets additionalSettings as a side effect. Every extra except
     * the logger key is cast to a non-null type, so a missing bundle or missing entry makes this
     * throw. A missing logger key falls back to an empty string.
     */
    private val paymentComponent: Lazy<AppComponent> = lazy {
        val bundle = intent.getBundleExtra("MODULE_DATA")
        additionalSettings = bundle?.getParcelable<Parcelable>("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS") as AdditionalSettings?
        val paymentComponentParams = PaymentComponentParams.Builder()
            .context(this)
            .payer(
                bundle?.getParcelable<Parcelable>("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA") as Payer
            )
            .merchant(
                bundle?.getParcelable<Parcelable>("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA") as Merchant
            )
            .additionalSettings(additionalSettings as AdditionalSettings)
            .environment(
                bundle?.getParcelable<Parcelable>("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT") as PaymentSdkEnvironment
            )
            .consoleLoggingMode(
                bundle?.getSerializable("com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE") as ConsoleLoggingMode
            )
            .loggerKey(
                bundle?.getString("com.yandex.payment.sdk.ui.network.extra.LOGGER_KEY") ?: ""
            )
            .build()
        AppComponentImpl(paymentComponentParams)
    }

    /**
     * Stays null until paymentComponent is first read.
     */
    private var additionalSettings: AdditionalSettings? = null

    private var binding: ChallengerBinding? = null

    /**
     * Not synchronized, because it is read only from activity callbacks on the main thread.
     * ViewModelProvider keeps the instance in this activity's store, so it survives configuration
     * changes.
     */
    private val viewModelHolder: Lazy<ChallengerViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            ViewModelFactory(paymentComponent.value.authSdk)
        )[ChallengerViewModel::class.java]
    }

    /**
     * Holds the snack bar timeout timer. setSnackBarVisible cancels it before starting a new one,
     * so at most one timer started there is running.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    private val inverseButtons = PassportUtils.isSwitchExitButtonsEnabled()

    val viewModel: ChallengerViewModel
        get() = viewModelHolder.value

    /**
     * Throws if it is read before onCreate assigns the binding.
     */
    @get:JvmName("getBinding")
    val _binding: ChallengerBinding
        get() = binding ?: throw IllegalStateException("Binding is not initialized".toString())

    /**
     * super is not called, so the view model decides whether the screen closes.
     */
    override fun onBackPressed() {
        viewModel.cancel()
    }

    override fun onCreate(bundle: Bundle?) {
        // The theme is set before super.onCreate and before inflation so that the inflated views
        // use it.
        val internalTheme = DbCursorUtils.from(this).themeResId()
        setTheme(internalTheme)
        applicationContext.setTheme(internalTheme)
        super.onCreate(bundle)
        val inflate = ChallengerBinding.inflate(layoutInflater)
        val confirmExit = inflate.confirmExitContainer
        val container = inflate.container
        binding = inflate
        setContentView(inflate.root)
        // The width is changed only on screens at least as wide as the large-screen threshold.
        // Narrower screens keep the width from the layout.
        if (resources.displayMetrics.widthPixels >= resources.getDimensionPixelSize(R.dimen.paymentsdk_large_screen_width_threshold)) {
            // -1 lets the container fill the screen width
            container.getLayoutParams().width = when (additionalSettings?.largeScreenWidth) {
                LargeScreenWidth.COMPACT -> resources.getDimensionPixelSize(R.dimen.paymentsdk_large_screen_compact_width)
                // A null value (no settings or no choice) is treated the same as FULL.
                LargeScreenWidth.FULL, null -> -1
            }
        }
        // A missing extra reads as false, which selects the plain exit title.
        val exitTitle = if (Dispatcher.unboxOrFalse(getIntent()?.getBooleanExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", false)))
            R.string.paymentsdk_cancel_payment_title
        else
            R.string.paymentsdk_exit_title
        confirmExit.titleTextView.setText(exitTitle)
        val exitButtonsContainer = confirmExit.exitButtonsContainer
        val exitButtonsInverseContainer = confirmExit.exitButtonsContainerInverse
        // Only one of the two button rows is shown (visibility 0 is VISIBLE, 8 is GONE). Both rows
        // still get listeners below.
        if (inverseButtons) {
            exitButtonsInverseContainer.setVisibility(0)
            exitButtonsContainer.setVisibility(8)
        } else {
            exitButtonsInverseContainer.setVisibility(8)
            exitButtonsContainer.setVisibility(0)
        }
        confirmExit.hideButtonInverse.setOnClickListener(ActionClickListener(7, this))
        confirmExit.hideButton.setOnClickListener(SecondaryActionClickListener(7, this))
        confirmExit.confirmButtonInverse.setOnClickListener(NavigationClickListener(9, this))
        confirmExit.confirmButton.setOnClickListener(ClickHandler(6, this))
        // These observers are registered before the early return, so they are active even if the
        // challenge extras are missing.
        viewModel.actions.observe(
            this,
            FragmentStateObserver(4, this)
        )
        viewModel.messages.observe(
            this,
            AutoLoginStateObserver(3, this)
        )
        val challengeInfo = getIntent().getParcelableExtra<ChallengeInfo>("CHALLENGE_INFO_DATA")
        val amount = getIntent().getParcelableExtra<PaymentInfo.AmountInfo>("SBP_TOKEN_DATA")
        // If either extra is missing, no challenge is set and no fragment is added, which leaves
        // the screen with only the exit frame wired.
        if (challengeInfo == null || amount == null) return
        val challengerViewModel = viewModel
        challengerViewModel.challenge.value = Pair(amount, challengeInfo)
        // SMS challenges verify through VerifySbpTokenRef. Every other type uses FormatCodeRef,
        // with the input style taken from codeFormat.
        challengerViewModel.inputHandlers.value = when (challengeInfo.type) {
            ChallengeInfo.Type.SmsChallenge -> {
                Pair(
                    ChallengerInputView.InputType.Sms,
                    VerifySbpTokenRef(challengerViewModel)
                )
            }
            else -> {
                // Only a dot at index 1 selects Dotted. For example, "a.bc" gives 1 (Dotted),
                // "ab.c" gives 2 (Plain), and a null format becomes "" and gives -1 (Plain).
                var indexOf = (challengeInfo.codeFormat ?: "").indexOf(".")
                Pair(
                    if (indexOf == 1) ChallengerInputView.InputType.Dotted else ChallengerInputView.InputType.Plain,
                    FormatCodeRef(challengerViewModel)
                )
            }
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, ChallengeFragment(), null)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // FLAG_SECURE: keeps the screen out of screenshots and recents while visible
        getWindow().setFlags(8192, 8192)
    }

    override fun onStop() {
        super.onStop()
        // Clears the secure flag set in onStart, so the flag applies only while the activity is
        // started.
        getWindow().setFlags(0, 8192)
    }

    /**
     * Anchors use the ConstraintSet constants 3 (TOP), 4 (BOTTOM) and 0 (parent). When visible,
     * the frame's bottom is pinned to the parent's bottom. When hidden, its top is pinned to the
     * parent's bottom, which places it just below the container. The opposite anchor is cleared
     * first so the two never conflict.
     */
    fun setExitFrameVisible(isVisible: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(_binding.container)
        if (isVisible) {
            constraintSet.setVisibility(R.id.blurView, 0)
            constraintSet.clear(R.id.exitFrame, 3)
            constraintSet.connect(R.id.exitFrame, 4, 0, 4)
        } else {
            constraintSet.setVisibility(R.id.blurView, 8)
            constraintSet.clear(R.id.exitFrame, 4)
            constraintSet.connect(R.id.exitFrame, 3, 0, 4)
        }
        constraintSet.applyTo(_binding.container)
        LayoutTransitions.beginDelayed(_binding.container, null)
    }

    /**
     * When visible, the bar's top is pinned 16dp below the parent's top; for example, a density of
     * 2.0 gives a 32px margin. When hidden, its bottom is pinned to the parent's top, which places
     * it just above the root view.
     */
    fun setSnackBarVisible(isVisible: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(_binding.root)
        if (isVisible) {
            constraintSet.clear(R.id.snackBarLayout, 4)
            constraintSet.connect(
                R.id.snackBarLayout, 3, 0, 3,
                (16 * Resources.getSystem().displayMetrics.density).toInt()
            )
            countDownTimer?.cancel()
            // Every show restarts the timeout, and the old timer is cancelled first so only the
            // newest one counts down.
            countDownTimer = TimeoutTimer(this).start()
        } else {
            constraintSet.clear(R.id.snackBarLayout, 3)
            constraintSet.connect(R.id.snackBarLayout, 4, 0, 3)
        }
        constraintSet.applyTo(_binding.root)
        LayoutTransitions.beginDelayed(_binding.root, null)
    }

    fun showLoading(isLoading: Boolean) {
        // 0 is VISIBLE and 8 is GONE, so the hidden bar takes up no space.
        _binding.progressBar.visibility = if (isLoading) 0 else 8
    }

    class ViewModelFactory(private val paymentApi: PaymentApi) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(cls: Class<T>): T = run {
            // This factory builds only ChallengerViewModel; the class check makes the unchecked
            // cast below hold.
            if (cls != ChallengerViewModel::class.java) {
                throw IllegalStateException("Unknown view model")
            }
            ChallengerViewModel(paymentApi) as T
        }
    }

    companion object {
        const val MARKER = 0
        const val companionMarker = 0
        const val INIT_MARKER = 0
        const val DEFAULT_STATE = 0
    }
}
