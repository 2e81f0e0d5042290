/*
 * Shows a prompt asking the user to continue the login in a browser, or starts the browser login
 * at once when approval was already given, then turns the browser's activity result into an
 * analytics event. The `userApproved` flag decides which path runs: it is read from the arguments
 * in onCreate, checked in onViewCreated and set by the dialog's positive button. Every ending
 * posts the stored `zentavioResult` to `commonViewModel.resultEvent`: success, malformed return
 * URL, cancel, browser failure and refusal in the dialog. Only the analytics event differs between
 * them. Observers set up in onViewCreated forward the view model's progress, result and finish
 * events to the UI and the activity.
 */
package com.yandex.passport.internal.ui.domik.native_to_browser

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.LegacyDrawables

/**
 * Asks the user to continue the login in a browser and handles the return from it.
 */
class NativeToBrowserFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>(), DialogInterface.OnClickListener {

    /**
     * Assigned in onCreateView, so it may be used only once the view exists.
     */
    private lateinit var progressBar: ProgressBar
    /**
     * While false, onViewCreated shows the confirmation dialog instead of starting the browser. It
     * is set to true only from the arguments or by the positive button.
     */
    private var userApproved = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code skip all handling and go only to super.
        if (requestCode == 1001)
            // RESULT_OK with null data does not count as success. It falls through to the last
            // else and is tracked as FAILED with "return_from_browser_failed".
            if (resultCode == Activity.RESULT_OK && data != null) {
                (viewModel as NativeToBrowserViewModel).let {
                    val context = requireContext()
                    val resultUrl = data.data
                    // The browser has to come back to the app's own return url
                    val expectedUrl = resultUrl?.let { resultUrl ->
                        val returnUrl = BrowserUtils.getReturnUrl(context)
                        returnUrl.scheme.equals(resultUrl.scheme, ignoreCase = true) &&
                            returnUrl.authority.equals(resultUrl.authority, ignoreCase = true)
                    } ?: false
                    // Both branches post the same `zentavioResult`; they differ only in the
                    // analytics event and its error key.
                    if (expectedUrl) {
                        it.reporter.analyticsTracker.trackEvent(AnalyticsEvent.NativeToBrowserAuthEvent.SUCCEEDED, emptyMap())
                        it.commonViewModel.resultEvent.postValue(it.zentavioResult)
                    } else {
                        Throwable("returnurl.malformed")
                        it.reporter.analyticsTracker.trackEvent(
                            AnalyticsEvent.NativeToBrowserAuthEvent.FAILED,
                            mapOf("error" to "returnurl.malformed")
                        )
                        it.commonViewModel.resultEvent.postValue(it.zentavioResult)
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                (viewModel as NativeToBrowserViewModel).let {
                    it.reporter.analyticsTracker.trackEvent(AnalyticsEvent.NativeToBrowserAuthEvent.CANCELED, emptyMap())
                    it.commonViewModel.resultEvent.postValue(it.zentavioResult)
                }
            } else {
                (viewModel as NativeToBrowserViewModel).let {
                    it.reporter.analyticsTracker.trackEvent(
                        AnalyticsEvent.NativeToBrowserAuthEvent.FAILED,
                        mapOf("error" to "return_from_browser_failed")
                    )
                    it.commonViewModel.resultEvent.postValue(it.zentavioResult)
                }
            }
        // Runs after the branch above for every request code, including 1001.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment has no arguments bundle. A missing key yields false, so the
        // dialog is shown.
        arguments!!.apply {
            userApproved = getBoolean("KEY_USER_APPROVAL", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from the design provider and must contain a view with id `progress` for
        // the tinting below.
        val view = inflater.inflate(passportProcessGlobalComponent.zentavioDesignProvider.nativeToBrowserLayout, container, false)
        progressBar = view.findViewById(R.id.progress)
        LegacyDrawables.tintProgressBar(requireContext(), progressBar, R.color.passport_progress_bar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as NativeToBrowserViewModel).progressEvent.observe(viewLifecycleOwner) {
            progressBar.isVisible = it
        }
        (viewModel as NativeToBrowserViewModel).zentavioResultLiveData.observe(viewLifecycleOwner) {
            (viewModel as NativeToBrowserViewModel).commonViewModel.resultEvent.postValue(it)
        }
        (viewModel as NativeToBrowserViewModel).finishActivity.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        if (!userApproved) {
            AlertDialog.Builder(requireActivity()).run {
                setTitle(R.string.passport_native_to_browser_prompt_title)
                setMessage(R.string.passport_native_to_browser_prompt_message)
                // The fragment itself is the listener for both buttons, so the choice arrives in
                // onClick below.
                setPositiveButton(R.string.passport_native_to_browser_prompt_confirmation_title, this@NativeToBrowserFragment)
                setNegativeButton(R.string.passport_native_to_browser_prompt_refusal_title, this@NativeToBrowserFragment)
                create()
            }.show()
            (viewModel as NativeToBrowserViewModel).reporter.analyticsTracker.trackEvent(
                AnalyticsEvent.NativeToBrowserAuthEvent.DIALOG_SHOWN,
                emptyMap()
            )
        } else {
            (viewModel as NativeToBrowserViewModel).startBrowserLogin(requireContext())
        }
    }

    /**
     * Ignores the `component` parameter and builds from `passportProcessGlobalComponent`. It
     * requires a `KEY_ZENTAVIO_RESULT` argument, and `!!` throws if it is absent.
     */
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return passportProcessGlobalComponent.newNativeToBrowserViewModel().apply {
            zentavioResult = requireArguments().getParcelable<ZentavioResult>("KEY_ZENTAVIO_RESULT")!!
        }
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Only the positive and negative buttons are set, so any other `which` value does nothing.
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                (viewModel as NativeToBrowserViewModel).let {
                    // Refusal ends the flow with the stored result and tracks no analytics event.
                    it.commonViewModel.resultEvent.postValue(it.zentavioResult)
                }
            }
            DialogInterface.BUTTON_POSITIVE -> {
                // Set before starting the login, so if this fragment's view is recreated the
                // dialog is not shown again.
                userApproved = true
                (viewModel as NativeToBrowserViewModel).startBrowserLogin(requireContext())
            }
        }
    }

    /**
     * Returns false for every error code.
     */
    override fun handleError(errorCode: String): Boolean = false

    override fun getScreenId(): Int = 40

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val canonicalClassName: String = NativeToBrowserFragment::class.java.canonicalName!!
    }
}
