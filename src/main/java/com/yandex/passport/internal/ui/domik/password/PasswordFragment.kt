/*
 * Builds the password step of the sign-in flow. onCreate reads which sign-in methods the track's
 * flags allow and turns them into a ZentavioFlowConfig: up to four click targets, display switches
 * and analytics parameters. onViewCreated binds that config to a PasswordViewHolder, showing or
 * hiding each button, starts the avatar load, and wires listeners that receive both the fragment
 * and the config. onActivityResult takes a cookie returned from the validation activity, stores it
 * in the arguments and starts a cookie sign-in on the presenter's scope. Because the instance is
 * retained, the config is built once and reused each time the view is recreated.
 */
package com.yandex.passport.internal.ui.domik.password

import actions.PasswordActionClickListener
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.ImageViewCallback
import com.yandex.passport.R
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.PassportAccount as LegacyAccountType
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.flags.NativeToBrowserMode
import com.yandex.passport.internal.network.requester.ImageLoadingClient
import com.yandex.passport.internal.network.response.ResponseType
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.ViewUtils
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.domik.ActionAvailability
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.ZentavioFlowConfig
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.call.ScreensClickHandler
import com.yandex.passport.internal.ui.domik.call.FragmentFactory
import com.yandex.passport.internal.ui.zentavio.identifier.AuthorizeByCookieLambda
import com.yandex.passport.internal.ui.zentavio.password.*
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeophonishLegalClickListener
import com.yandex.passport.internal.ui.domik.openwith.OpenWithClickListener
import com.yandex.passport.internal.ui.util.TextWatcherWrapper
import com.yandex.passport.legacy.async.AsyncResult
import com.yandex.passport.legacy.async.AsyncTask
import com.yandex.passport.legacy.async.Task
import keyboard.KeyboardVisibility
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.zentavio.listeners.ZentavioClickListener
import app.runnables.ErrorHandler
import app.runnables.StartActivityAction

class PasswordFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {
    private lateinit var imageLoadingClient: ImageLoadingClient
    /**
     * Handle of the pending avatar load, so onDestroyView can cancel it; it stays null when the
     * track gives no avatar URL.
     */
    private var avatarLoadingTask: AsyncResult? = null

    /**
     * Assigned only in onCreate, so onViewCreated, reportScreenShown and every click listener
     * depend on onCreate having run first; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passwordScreenModel: ZentavioFlowConfig
    /**
     * Filled in onViewCreated; the views getter below throws a NullPointerException if it is read
     * before the view exists.
     */
    @JvmField var viewHolder: PasswordViewHolder? = null
    private val views: PasswordViewHolder
        get() = viewHolder!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Precondition: the fragment must have arguments, as newInstance gives it; otherwise the
        // !! throws here.
        val arguments: Bundle = arguments!!
        // An error passed through newInstance is handed to the presenter so the screen opens with
        // that error already posted.
        arguments.getParcelable<AuthError>(ARGUMENT_ERROR_CODE).let {
            if (it != null) {
                (presenter as PasswordZentavioPresenter).postError(it)
            }
        }
        // The key is removed after use, so a later onCreate with the same arguments does not post
        // the same error a second time.
        arguments.remove(ARGUMENT_ERROR_CODE)
        val uidForRelogin: Uid? =
            arguments.getParcelable("uid_for_relogin")

        // The reporter, flag repository and image client all come from the process-wide component
        // and must be set before the flag checks below use flagRepository.
        val zentavioComponent: PassportProcessGlobalComponent =
            PassportDi.getPassportProcessGlobalComponent()
        statefulReporter = zentavioComponent.statefulReporter
        flagRepository = zentavioComponent.flagRepository
        imageLoadingClient = zentavioComponent.imageLoadingClient

        // Answers, for this track and these flags, which ResponseType sign-in methods are
        // available; every button decision below asks it.
        val flags: ActionAvailability = ActionAvailability(
            currentTrack as AuthTrack,
            flagRepository
        )
        val track: AuthTrack = currentTrack as AuthTrack
        // The restore option depends only on whether the track carries a phone number.
        val neophonishRestoreEnabled: Boolean = track.phoneNumber != null
        val shouldOfferNeoPhonishRestore: Boolean =
            track.properties.visualProperties.isSocialAuthorizationEnabled
        // Tabs are shown when password or OTP entry is possible. showAsSingleOption also needs
        // exactly one available method, so with only PASSWORD available the primary button reads
        // passport_login instead of the "enter with password" label.
        val showTabs: Boolean = (flags.isAvailable(ResponseType.PASSWORD)
                || flags.isAvailable(ResponseType.OTP))
        val showAsSingleOption: Boolean = showTabs && flags.availableCount == 1

        // The primary button takes the first available method in this order: password or OTP, then
        // magic link, then SMS code. For example, with only SMS_CODE available it becomes the SMS
        // button with ACTION_AUTH_BY_SMS.
        var nextButton: ZentavioFlowConfig.ClickTarget?
        if (flags.isAvailable(ResponseType.PASSWORD) || flags.isAvailable(ResponseType.OTP)) {
            nextButton = ZentavioFlowConfig.ClickTarget(
                if (showAsSingleOption) R.string.passport_login else R.string.passport_enter_with_password_button,
                ACTION_PASSWORD,
                0
            )
        } else {
            if (flags.isAvailable(ResponseType.MAGIC_LINK)) {
                nextButton = ZentavioFlowConfig.ClickTarget(
                    R.string.passport_login_magiclink_button,
                    ACTION_AUTH_MAGIC_LINK,
                    0
                )
            } else {
                if (flags.isAvailable(ResponseType.SMS_CODE)) {
                    nextButton = ZentavioFlowConfig.ClickTarget(
                        R.string.passport_auth_by_sms_button,
                        ACTION_AUTH_BY_SMS,
                        0
                    )
                } else {
                    // If none of those four methods is available, onCreate fails, so callers must
                    // only open this screen when at least one of them is.
                    throw RuntimeException("nextButton should not be null")
                }
            }
        }

        // The second button never repeats the primary one. Magic link goes here only when tabs
        // took the primary slot. SMS goes here only when tabs or magic link took it. With
        // PASSWORD, MAGIC_LINK and SMS_CODE all available, the result is password first, magic
        // link second, and no SMS button. With only SMS_CODE, this stays null.
        var smsButton: ZentavioFlowConfig.ClickTarget?
        if (showTabs && flags.isAvailable(ResponseType.MAGIC_LINK)) {
            smsButton = ZentavioFlowConfig.ClickTarget(
                R.string.passport_login_magiclink_button,
                ACTION_AUTH_MAGIC_LINK,
                0
            )
        } else {
            if (flags.isAvailable(ResponseType.SMS_CODE)
                && (showTabs || flags.isAvailable(ResponseType.MAGIC_LINK))) {
                smsButton = ZentavioFlowConfig.ClickTarget(
                    R.string.passport_auth_by_sms_button,
                    ACTION_AUTH_BY_SMS,
                    0
                )
            } else {
                smsButton = null
            }
        }

        // The social button appears only when there is no second button, a default type is found,
        // and the track's visual properties enable social authorization; its label and icon come
        // from that type.
        val accountWithForgivableProvider: ResponseType? = flags.findDefault()
        var openWithButton: ZentavioFlowConfig.ClickTarget?
        if (smsButton == null && accountWithForgivableProvider != null && shouldOfferNeoPhonishRestore) {
            openWithButton = ZentavioFlowConfig.ClickTarget(
                accountWithForgivableProvider.textRes,
                ACTION_OPEN_WITH,
                accountWithForgivableProvider.iconRes
            )
        } else {
            openWithButton = null
        }

        // The restore button is offered only when SMS sign-in is unavailable and the track has a
        // phone number.
        val restoreButton: ZentavioFlowConfig.ClickTarget? =
            if ((flags.isAvailable(ResponseType.SMS_CODE) || !neophonishRestoreEnabled)) null
            else ZentavioFlowConfig.ClickTarget(
                R.string.passport_password_neophonish_restore,
                ACTION_NEOPHONISH_RESTORE,
                0
            )

        val isTotpAvailable: Boolean = flags.isAvailable(ResponseType.OTP)
        // A social configuration is created only when the default type names a login provider;
        // otherwise it stays null.
        var socialCfg: SocialConfiguration? = null
        if (accountWithForgivableProvider != null) {
            val providerType = accountWithForgivableProvider.loginProviderType
            if (providerType != null) {
                socialCfg = SocialConfiguration.SocialConfigurationFactory.create(providerType, null)
            }
        }
        // LinkedHashMap keeps keys in insertion order. These parameters go with the screen-shown
        // report, each flag stored as "1".
        val extraParams: LinkedHashMap<String, String> = LinkedHashMap()

        if (flags.isAvailable(ResponseType.SMS_CODE)) {
            extraParams.put("auth_by_sms_code_button_showed", "1")
        }

        if (flags.isAvailable(ResponseType.MAGIC_LINK)) {
            extraParams.put("magic_link_button_showed", "1")
        }

        // This is the same condition that creates restoreButton above.
        if (!flags.isAvailable(ResponseType.SMS_CODE) && neophonishRestoreEnabled) {
            extraParams.put("neophonish_button_showed", "1")
        }

        // The social key is written whenever a default type exists, with that type's id as the
        // value, whether or not openWithButton was created.
        val socialResponseType: ResponseType? = flags.findDefault()
        if (socialResponseType != null) {
            extraParams.put("social_button_showed", socialResponseType.id)
        }

        passwordScreenModel = ZentavioFlowConfig(
            nextButton,
            smsButton,
            openWithButton,
            restoreButton,
            showTabs,
            isTotpAvailable,
            socialCfg,
            extraParams
        )
        // The instance is kept across configuration changes, so the config and the error handling
        // above are not repeated; only the view is rebuilt.
        setRetainInstance(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the design provider, so each layout it returns must contain every
        // view that PasswordViewHolder reads.
        return inflater.inflate(
            zentavioComponent.zentavioDesignProvider.passwordLayout,
            container, false
        )
    }

    override fun onDestroyView() {
        // Cancels a load that is still pending, so its callback does not write into an imageAvatar
        // that belongs to a destroyed view.
        if (avatarLoadingTask != null) {
            avatarLoadingTask?.cancel()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new holder is made for each view, replacing the one from any earlier view.
        viewHolder = PasswordViewHolder(view)

        val authTrack = currentTrack as AuthTrack
        // A display name, when present, is the only name shown. Otherwise the identifier,
        // formatted for the UI language, becomes the primary text and the login, if any, the
        // secondary text.
        val currentDisplayName = authTrack.displayName
        if (currentDisplayName != null) {
            views.textPrimaryDisplayName.text = currentDisplayName
            views.textSecondaryDisplayName.visibility = View.GONE
        } else {
            views.textPrimaryDisplayName.text =
                authTrack.getIdentifierForDisplay(
                    getString(R.string.passport_ui_language)
                )
            val secondaryDisplayName = (currentTrack as AuthTrack).login
            if (secondaryDisplayName != null) {
                views.textSecondaryDisplayName.text = secondaryDisplayName
            } else {
                views.textSecondaryDisplayName.visibility = View.GONE
            }
        }
        val account: LegacyAccountType? = (currentTrack as AuthTrack).account
        var avatarUrl: String? = null
        if (account != null && account.login != null && !account.isVerified()) {
            avatarUrl = account.login
        } else {
            avatarUrl = (currentTrack as AuthTrack).avatarUrl
        }
        if (avatarUrl != null) {
            // The bitmap loads asynchronously; the callback is bound to imageAvatar, and failures
            // go to the ErrorHandler.
            val avatarResult: Task<android.graphics.Bitmap> =
                imageLoadingClient.loadImage(avatarUrl as String)
            avatarLoadingTask = AsyncTask(avatarResult).submit(
                ImageViewCallback(
                    4,
                    views.imageAvatar
                ), ErrorHandler(
                    5
                )
            )
        }
        // The placeholder is set on every view creation, including when no avatar URL exists.
        views.imageAvatar.setImageResource(R.drawable.passport_next_avatar_placeholder)

        views.buttonForgotPassword.setOnClickListener(ScreensClickHandler(2, this))
        views.editPassword.addTextChangedListener(TextWatcherWrapper(StartActivityAction(8, this)))
        // Each button's text comes from the resource id held in its click target's kind.
        views.buttonNext.setText(passwordScreenModel.primaryAction.kind)
        views.buttonNext.setOnClickListener(
            PasswordActionClickListener(
                3,
                this,
                passwordScreenModel
            )
        )

        // Each optional button is made visible only when its target exists; otherwise it is GONE,
        // so it takes no layout space.
        val rightButton: ZentavioFlowConfig.ClickTarget? = passwordScreenModel.secondaryAction
        if (rightButton != null) {
            views.buttonSecondNext.visibility = View.VISIBLE
            views.buttonSecondNext.setText(rightButton.kind)
            views.buttonSecondNext.setOnClickListener(
                NeophonishLegalClickListener(
                    this,
                    passwordScreenModel,
                    1
                )
            )
        } else {
            views.buttonSecondNext.visibility = View.GONE
        }

        val leftButton: ZentavioFlowConfig.ClickTarget? = passwordScreenModel.linkAction
        if (leftButton != null) {
            views.buttonNeophonishRestore.visibility = View.VISIBLE
            views.buttonNeophonishRestore.setText(leftButton.kind)
            views.buttonNeophonishRestore.setOnClickListener(
                ZentavioClickListener(1, this, passwordScreenModel)
            )
        } else {
            views.buttonNeophonishRestore.visibility = View.GONE
        }

        val thirdButton: ZentavioFlowConfig.ClickTarget? = passwordScreenModel.tertiaryAction
        if (thirdButton != null) {
            views.buttonSocial.visibility = View.VISIBLE
            views.buttonSocial.setText(thirdButton.kind)
            views.buttonSocial.setIcon(thirdButton.iconRes)
            views.buttonSocial.setOnClickListener(
                OpenWithClickListener(1, this, passwordScreenModel)
            )
        } else {
            views.buttonSocial.visibility = View.GONE
        }
        // When showLogin is false, both the password field and the forgot-password button are
        // hidden.
        if (passwordScreenModel.showLogin) {
            // A restricted primary environment in the account filter hides the forgot-password
            // button.
            if ((currentTrack as AuthTrack).properties.accountFilter.primaryEnvironment.isRestricted()) {
                views.buttonForgotPassword.visibility = View.GONE
            }
            // In this branch the field takes the TOTP placeholder and the avatar is replaced by a
            // message. With both login and phone number present, the two-argument text is used;
            // otherwise the display identifier fills the one-argument text.
            if (passwordScreenModel.showSocial) {
                views.editPasswordLayout.hint = getString(R.string.passport_totp_placeholder)
                views.layoutAvatar.visibility = View.GONE
                views.textMessage.visibility = View.VISIBLE
                val name: String? = (currentTrack as AuthTrack).login
                val phoneNumber: String? = (currentTrack as AuthTrack).phoneNumber
                var message: String
                if (name != null && phoneNumber != null) {
                    message = getString(
                        R.string.passport_password_enter_text_for_phone_w_login_yakey,
                        name,
                        phoneNumber
                    )
                } else {
                    message = getString(
                        R.string.passport_password_enter_text_yakey,
                        (currentTrack as AuthTrack).getIdentifierForDisplay(
                            getString(R.string.passport_ui_language)
                        )
                    )
                }
                views.textMessage.text = message
                // The same message is also announced to screen-reader users.
                view.announceForAccessibility(message)
            } else {
                views.editPasswordLayout.hint =
                    getString(R.string.passport_password_enter_placeholder)
                // Screen-reader users hear the enter-password prompt.
                view.announceForAccessibility(getString(R.string.passport_enter_password))
            }
        } else {
            views.editPasswordLayout.visibility = View.GONE
            views.buttonForgotPassword.visibility = View.GONE
        }

        // Only the password field is offered on first creation, so put the focus there.
        if (savedInstanceState == null) {
            // The keyboard opens only when none of the three optional buttons exist.
            if (rightButton == null && thirdButton == null && leftButton == null) {
                ViewUtils.showSoftKeyboard(views.editPassword, null)
            }
        }
        val visibilityObserver: PasswordVisibilityObserver =
            PasswordVisibilityObserver(this, passwordScreenModel)
        // The keyboard observer is registered only for the old design. It is bound to
        // viewLifecycleOwner, so it stops with the view.
        if (!zentavioComponent.frozenExperiments.isNewDesignEnabled) {
            KeyboardVisibility.observe(
                viewLifecycleOwner,
                visibilityObserver
            )
        }

        // The browser checkbox appears only when the experiment is in AS_CHECKBOX mode and
        // BrowserUtils.isUnsupported returns false. In that case CHECKBOX_SHOWN is reported once
        // per view creation.
        if (flagRepository.resolve(ZentavioFlags.nativeToBrowserExp) === NativeToBrowserMode.AS_CHECKBOX) {
            val pm: PackageManager = requireActivity().packageManager
            val isNativeToBrowserMode: Boolean = BrowserUtils.isUnsupported(pm)
            if (!isNativeToBrowserMode) {
                views.checkboxNativeToBrowser.visibility = View.VISIBLE
                eventReporter.tracker
                    .report(AnalyticsEvent.NativeToBrowserAuthEvent.CHECKBOX_SHOWN, emptyMap())
            }
        }

        // Ties screenshotDisabler to the view's lifecycle, so it follows each view created for
        // this retained fragment.
        viewLifecycleOwner.lifecycle.addObserver(views.screenshotDisabler)
    }

    /**
     * The component parameter is not used; the view model comes from zentavioComponent.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return zentavioComponent.newPasswordViewModel()
    }

    /**
     * The same value, 4, is passed as the first argument to the statefulReporter calls in this
     * class.
     */
    override fun getStepType(): Int {
        return 4
    }

    /**
     * These three error codes are handled by this screen; any other code returns false.
     */
    override fun isErrorHandledLocally(errorCode: String): Boolean {
        return ("password.not_matched" == errorCode
                || "password.empty" == errorCode
                || "action.required_external_or_native" == errorCode)
    }

    /**
     * On the old design, the three optional buttons are disabled while loading and enabled again
     * when loading ends; the primary button is left to the superclass.
     */
    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        if (!zentavioComponent.frozenExperiments.isNewDesignEnabled) {
            val importantForAccessibility: Boolean = !loading
            views.buttonSecondNext.isEnabled = importantForAccessibility
            views.buttonNeophonishRestore.isEnabled = importantForAccessibility
            views.buttonSocial.isEnabled = importantForAccessibility
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only REQUEST_VALIDATION results are handled here, and super receives every result
        // afterwards.
        if (REQUEST_VALIDATION == requestCode) {
            val payload: Map<String, String> = emptyMap()
            // Success needs RESULT_OK, a non-null intent and extras. Anything else, including a
            // cancel, takes the other reporting branch.
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                val parcelableExtra: Parcelable? = data.getParcelableExtra("webview-result")
                // A missing extra throws IllegalStateException with this message. An extra that is
                // not a Cookie throws ClassCastException at the cast below.
                checkNotNull(parcelableExtra) { "webview-result is missing" }
                val cookie: Cookie = parcelableExtra as Cookie
                // The cookie is merged into the fragment's own arguments under "passport-cookie",
                // so it stays with the retained instance.
                val bundle: Bundle = requireArguments()
                val newBundle: Bundle = Bundle()
                newBundle.putParcelable("passport-cookie", cookie)
                bundle.putAll(newBundle)
                statefulReporter.reportEvent(
                    4,
                    27,
                    payload
                )
                val processor: PasswordZentavioPresenter =
                    (presenter as PasswordZentavioPresenter)
                val track: AuthTrack = currentTrack as AuthTrack
                // Passes true to showProgressData, then runs the cookie sign-in on the presenter's
                // viewModelScope, so the work is tied to the view model rather than to this view.
                processor.showProgressData.l(true)
                processor.viewModelScope.launch { AuthorizeByCookieLambda(processor, cookie, track)() }
            } else {
                statefulReporter.reportEvent(
                    4,
                    28,
                    payload
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Maps an action id stored in a click target to a step bound to this fragment. Any id outside
     * the five constants throws NoWhenBranchMatchedException.
     */
    fun createStep(type: Int): () -> Any? {
        return when (type) {
            ACTION_PASSWORD -> AuthorizeByPasswordReference(this)
            ACTION_AUTH_BY_SMS -> AuthorizeBySmsReference(this)
            ACTION_AUTH_MAGIC_LINK -> AuthorizeByMagicLinkReference(this)
            ACTION_NEOPHONISH_RESTORE -> NeoPhonishRestoreReference(this)
            ACTION_OPEN_WITH -> SocialClickReference(this)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sends the parameters collected in onCreate, so it requires onCreate to have run.
     */
    override fun reportScreenShown() {
        statefulReporter
            .reportScreenShown(4, passwordScreenModel.extraParams)
    }

    companion object {
        @JvmField val TAG: String = PasswordFragment::class.java.canonicalName

        private const val ARGUMENT_ERROR_CODE: String = "error_code"

        /**
         * Request code that onActivityResult checks before reading a validation result.
         */
        private const val REQUEST_VALIDATION = 102

        /**
         * Distinct action ids. onCreate stores them in click targets and createStep resolves them;
         * a new id needs a branch in both places.
         */
        private const val ACTION_PASSWORD = 1
        private const val ACTION_AUTH_BY_SMS = 2
        private const val ACTION_AUTH_MAGIC_LINK = 3
        private const val ACTION_NEOPHONISH_RESTORE = 4
        private const val ACTION_OPEN_WITH = 5

        /**
         * Builds the fragment through the base factory and adds its arguments. The error may be
         * null, and onCreate posts it only when it is not null.
         */
        fun newInstance(
            track: AuthTrack?,
            isAccountChangingAllowed: Boolean,
            additionalMessage: AuthError?
        ): PasswordFragment {
            val fragment: PasswordFragment =
                BaseDomikFragment.baseNewInstance(track, FragmentFactory(2)) as PasswordFragment
            // Relies on baseNewInstance having set arguments; the !! throws otherwise.
            val arguments: Bundle = fragment.arguments!!
            arguments.putParcelable(ARGUMENT_ERROR_CODE, additionalMessage)
            arguments.putParcelable("uid_for_relogin", null)
            arguments.putBoolean("is_account_changing_allowed", isAccountChangingAllowed)
            return fragment
        }
    }
}
