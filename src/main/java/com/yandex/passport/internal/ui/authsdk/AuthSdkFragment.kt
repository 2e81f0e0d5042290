package com.yandex.passport.internal.ui.authsdk

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import logging.DebugLogger
import logging.LogLevel as LogLevel2
import app.runnables.ErrorHandler
import app.runnables.IconLoadRunnable
import com.yandex.passport.R
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.exception.NetworkResponseException
import com.yandex.passport.internal.network.requester.ImageLoadingClient
import com.yandex.passport.internal.network.requester.ReloadRequest
import com.yandex.passport.internal.network.response.PermissionsResult
import com.yandex.passport.internal.ui.base.BaseActivity
import com.yandex.passport.internal.ui.authbytrack.acceptdialog.DispatchingClickListener
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.BaseFragment
import com.yandex.passport.legacy.LegacyDrawables
import com.yandex.passport.legacy.async.AsyncTask
import java.io.IOException

/**
 * Consent screen for an auth SDK request. Results and cancellation go to the activity-scoped
 * AuthSdkViewModel. Screen state comes from the AuthSdkPresenter created in createViewModel.
 */
class AuthSdkFragment : BaseFragment<AuthSdkPresenter>(), AuthSdkCallback {

    /**
     * Kept from onCreate so createViewModel can hand the saved state to the presenter.
     */
    private var savedState: Bundle? = null

    private val imageLoadingClientLazy = lazy { PassportDi.getPassportProcessGlobalComponent().imageLoadingClient }
    private val imageLoadingClient: ImageLoadingClient
        get() = imageLoadingClientLazy.value

    /**
     * Scoped to the activity rather than this fragment, so results posted here reach observers of
     * the hosting activity.
     */
    private val sdkViewModelLazy = lazy { ViewModelProvider(requireActivity()).get(AuthSdkViewModel::class.java) }
    private val sdkViewModel: AuthSdkViewModel
        get() = sdkViewModelLazy.value

    private val newDesignLazy = lazy { requireArguments().getBoolean("new_design_on", false) }
    private val isNewDesign: Boolean
        get() = newDesignLazy.value

    private var viewHolder: AuthSdkScreen? = null
    /**
     * Valid only once onCreateView has assigned viewHolder; any earlier access throws.
     */
    private val vh: AuthSdkScreen
        get() = viewHolder ?: throw IllegalStateException("Illegal access to viewHolder")

    private var isAccountChangeDisallowed = false

    /** The application's icon on the screen, where a late loaded icon is put. */
    val imageAppIcon: ImageView
        get() = vh.appIcon

    /** The account's avatar on the screen, where a late loaded avatar is put. */
    val imageAvatar: ImageView
        get() = checkNotNull(vh.avatar)

    override fun onCreate(savedInstanceState: Bundle?) {
        isAccountChangeDisallowed = requireArguments().getBoolean("com.yandex.auth.DISALLOW_ACCOUNT_CHANGE")
        // Assigned before super.onCreate so the state is already in place if createViewModel runs
        // during it.
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutRes = if (isNewDesign) R.layout.passport_fragment_sdk_login_redesign
        else R.layout.passport_fragment_sdk_login
        val screen = layoutInflater.inflate(layoutRes, viewGroup, false)
        viewHolder = AuthSdkScreen(screen, isNewDesign, imageLoadingClient)
        vh.toolbar?.let {
            (requireActivity() as BaseActivity).setSupportActionBar(it)
            (requireActivity() as BaseActivity).displayHomeAsUp()
        }
        vh.declineButton.setOnClickListener(SecondaryActionClickListener(0, this))
        vh.acceptButton.setOnClickListener(ActionClickListener(0, this))
        vh.retryButton.setOnClickListener(DispatchingClickListener(1, this))
        vh.otherAccountButton?.setOnClickListener(NavigationClickListener(0, this))

        return screen
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.passport_auth_sdk, menu)
        // The caller forbids switching accounts, so the change-account action is hidden from the
        // menu.
        if (isAccountChangeDisallowed) {
            menu.findItem(R.id.action_change_account).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.action_change_account) {
            (viewModel as AuthSdkPresenter).changeAccount(true)
            true
        } else {
            // Returning false lets other handlers process items this fragment does not own.
            false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as AuthSdkPresenter).stateData.observe(viewLifecycleOwner, AuthSdkActionConsumer(0, this))
        (viewModel as AuthSdkPresenter).eventData.observe(viewLifecycleOwner, AuthSdkActionConsumer(0, this))
        (viewModel as AuthSdkPresenter).showActivityData.observe(viewLifecycleOwner) {
            startActivityForResult(it.createIntent(requireContext()), it.requestCode)
        }
    }

    fun setProgressVisible(isVisible: Boolean) = Unit

    override fun onResult(resultContainer: AuthSdkResult) {
        sdkViewModel.resultLiveData.k(resultContainer)
    }

    override fun onCancel() {
        sdkViewModel.progressLiveData.k(true)
    }

    override fun onAuthRequired(error: com.yandex.passport.internal.ui.AuthError, account: PassportAccount?) {
        val cause = error.exception
        if (DebugLogger.isEnabled()) {
            DebugLogger.log(LogLevel2.ERROR, null, "Auth sdk error", cause)
        }

        vh.hideContent()
        vh.errorLayout.visibility = View.VISIBLE

        if (cause is IOException) {
            vh.errorText.setText(R.string.passport_error_network)
        } else if (cause is NetworkResponseException) {
            // Only these two server messages get the developer-error text. Every other server
            // error gets the generic try-again text, as do failures that are neither IO nor server
            // errors.
            if ("app_id.not_matched" == cause.message ||
                "fingerprint.not_matched" == cause.message
            ) {
                vh.errorText.setText(R.string.passport_error_auth_sdk_developer_error)
            } else {
                vh.errorText.setText(R.string.passport_am_error_try_again)
            }
        } else {
            vh.errorText.setText(R.string.passport_am_error_try_again)
        }
    }

    override fun onAccountSelected(account: PassportAccount?) {
        vh.hideContent()
        vh.progress?.visibility = View.VISIBLE
        vh.loadingDialog?.show()
    }

    override fun onPermissionsResult(permissionResult: PermissionsResult, account: PassportAccount) {
        vh.hideContent()

        vh.contentLayout.visibility = View.VISIBLE

        val iconUrl = permissionResult.iconUrl
        vh.showApplicationIcon(viewModel as AuthSdkPresenter, iconUrl)
        vh.loadAccountIcon(viewModel as AuthSdkPresenter, account.getAvatarUrl())

        val accountName = account.getEmail()
        val text = if (isNewDesign) {
            getString(R.string.passport_sdk_ask_access_text_redesign, permissionResult.title)
        } else {
            // The bold span covers the last accountName.length characters, so the format must end
            // with the account name. Example: a 29-character string and a 10-character name give
            // bold over 19..29.
            val fullString = getString(R.string.passport_sdk_ask_access_text, permissionResult.title, accountName)
            val span = SpannableStringBuilder(fullString)
            span.setSpan(StyleSpan(Typeface.BOLD),
                fullString.length - accountName.length, fullString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            span
        }
        vh.appNameText.text = text

        vh.adapter.setScopes(permissionResult.scopes)
        if (isNewDesign) {
            vh.otherAccountButton?.text = account.getEmail()
            // A null or blank first name falls back to the plain allow label.
            val acceptText = if (account.getFirstName().isNullOrBlank()) {
                getString(R.string.passport_sdk_ask_access_allow_button)
            } else {
                getString(R.string.passport_auth_sdk_accept_button, account.getFirstName())
            }
            vh.acceptButton.text = acceptText
            val drawable = LegacyDrawables.resolveDrawable(requireContext(), requireContext().theme,
                R.attr.passportIcDownArrow, R.drawable.passport_ic_down_arrow_light)
            vh.otherAccountButton?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    fun showErrorMessage(error: com.yandex.passport.internal.ui.AuthError) = Unit

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        // Throws if the caller did not pass auth_sdk_properties; the screen cannot run without
        // them.
        val authSdkProperties = requireArguments().getParcelable<Parcelable>("auth_sdk_properties")!! as AuthSdkProperties
        return AuthSdkPresenter(
            component.eventReporter,
            component.accountsRetriever,
            component.accountsUpdater,
            component.clientChooser,
            requireActivity().application,
            authSdkProperties,
            component.personProfileHelper,
            component.suggestedLanguageUseCase,
            savedState
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (viewModel as AuthSdkPresenter).onActivityResult(requestCode, resultCode, data)
    }

    private fun AuthSdkScreen.showApplicationIcon(
        presenter: AuthSdkPresenter,
        iconUrl: String?
    ) {
        val avatarMargin = appIcon.context.resources.getDimension(R.dimen.passport_authsdk_avatar_margin_left).toInt()
        // The avatar may be absent in a layout, so its params stay nullable and margin updates are
        // skipped.
        val avatarParams = avatar?.layoutParams as ViewGroup.MarginLayoutParams?
        if (!iconUrl.isNullOrEmpty()) {
            // The tag records the URL requested last, so a late bitmap from an older request can
            // be told apart.
            appIcon.tag = iconUrl
            presenter.addResultListener(
                AsyncTask(imageLoadingClient.load(iconUrl))
                    .submit(IconLoadRunnable(this, iconUrl), ErrorHandler(4))
            )
            avatarParams?.leftMargin = avatarMargin
        } else {
            // Without an app icon the avatar loses its left margin, so it does not sit offset
            // beside an empty gap.
            avatarParams?.leftMargin = 0
            appIcon.visibility = View.GONE
        }
        // Setting the params again makes the view lay out again with the changed margin.
        avatar?.layoutParams = avatarParams
    }

    private fun AuthSdkScreen.loadAccountIcon(
        presenter: AuthSdkPresenter,
        avatarUrl: String?
    ) {
        // Nothing is loaded when the layout has no avatar view; an empty avatar URL just hides the
        // avatar.
        avatar?.let { view ->
            if (!avatarUrl.isNullOrEmpty()) {
                view.tag = avatarUrl
                presenter.addResultListener(
                    AsyncTask(imageLoadingClient.load(avatarUrl))
                        .submit(ReloadRequest(1, this, avatarUrl), ErrorHandler(4))
                )
            } else {
                view.visibility = View.GONE
            }
        }
    }

    companion object {
        const val MARKER = 0
    }
}
