/*
 * Login entry screen for lite registration. The view sets up the login field and tints the
 * progress bar, and any edit clears the errors on display. It forwards the view model's first
 * authTrackEvent to AuthSdkActionConsumer. The next button submits through LiteNextClickListener.
 * The view model must implement LiteAuthStarter, or the cast in onViewCreated throws.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.authsdk.AuthSdkActionConsumer
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.ViewUtils
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.util.TextWatcherWrapper
import com.yandex.passport.legacy.LegacyDrawables

class LiteRegistrationLoginFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    lateinit var editLogin: EditText
    lateinit var progressBarCommon: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k0(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(zentavioComponent.zentavioDesignProvider.i, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both views are bound with non-null assertions, so the layout must contain edit_login and
        // progress_common.
        editLogin = view.findViewById<EditText>(R.id.edit_login)!!
        progressBarCommon = view.findViewById<ProgressBar>(R.id.progress_common)!!
        val context = requireContext()
        // The progress bar is tinted with passport_progress_bar.
        LegacyDrawables.tintProgressBar(context, progressBarCommon, R.color.passport_progress_bar)

        // Any text change hides errors, so an old error does not stay next to a changed login.
        editLogin.addTextChangedListener(TextWatcherWrapper {
            hideErrors()
        })
        (viewModel as LiteAuthStarter).authTrackEvent.observeOnce(viewLifecycleOwner) { AuthSdkActionConsumer(2, this).accept(it) }

        // Submitting goes through LiteNextClickListener; login results come back through
        // loginResult.
        nextButton.setOnClickListener(LiteNextClickListener(6, this))
        // Connects the login field to the shared textError view.
        ViewUtils.setupInput(editLogin, textError)
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        // This factory's result is cast to LiteAuthStarter in onViewCreated.
        return zentavioComponent.newLiteRegistrationAccountViewModel()
    }

    override fun isErrorHandled(errorCode: String): Boolean {
        // Returns true for every error code, unlike the other lite screens, which return false.
        return true
    }

    override fun getStepId(): Int {
        // Fixed id for the login step.
        return 28
    }

    companion object {
        @JvmField val TAG: String = LiteRegistrationLoginFragment::class.java.canonicalName
    }
}
