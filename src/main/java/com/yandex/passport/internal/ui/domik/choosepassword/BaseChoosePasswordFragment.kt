/*
 * Provides the shared password-choosing screen. It inflates the configured layout, routes both the
 * Next button and keyboard Done through one trim-and-submit path, and clears errors on every edit.
 * Subclasses decide what submitPassword does. Screenshots are blocked by an observer tied to the
 * view lifecycle, and only error codes beginning with "password" are claimed for the field.
 */
package com.yandex.passport.internal.ui.domik.choosepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.ui.base.ViewUtils
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.util.EditorDoneListener
import com.yandex.passport.internal.ui.util.ScreenshotDisabler
import com.yandex.passport.internal.ui.util.TextWatcherWrapper

internal abstract class BaseChoosePasswordFragment<V, T> : BaseDomikFragment<V, T>()
        where V : DomikBaseViewModel, T : BaseTrack {

    private lateinit var editPassword: EditText
    /**
     * It is lazy so it is built only on first use, which comes after editPassword has been
     * assigned in onViewCreated.
     */
    private val screenshotDisabler by lazy { ScreenshotDisabler(editPassword) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(zentavioComponent.zentavioDesignProvider.choosePasswordLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editPassword = view.findViewById<EditText>(R.id.edit_password)!!
        // Skipped when state is restored, so the visibility toggle is requested only on the
        // screen's first creation.
        if (savedInstanceState == null) {
            val layoutPassword: TextInputLayout = view.findViewById<TextInputLayout>(R.id.layout_password)!!
            layoutPassword.passwordVisibilityToggleRequested(true)
        }

        // Next and Done share one path, so both report the step and submit the same trimmed text.
        buttonNext.setOnClickListener { this.trimAndSubmitPassword() }
        editPassword.addTextChangedListener(TextWatcherWrapper {
            this@BaseChoosePasswordFragment.hideErrors()
        })
        editPassword.setOnEditorActionListener(EditorDoneListener {
            trimAndSubmitPassword()
        })
        ViewUtils.showKeyboard(editPassword, textMessage)
        viewLifecycleOwner.lifecycle.addObserver(screenshotDisabler)
    }

    protected abstract fun submitPassword(password: String)

    private fun trimAndSubmitPassword() {
        // Leading and trailing spaces and control characters are removed from the password as
        // well; "  pw1 " is submitted as "pw1".
        val rawPassword = editPassword.text.toString().trim { it <= ' ' }
        statefulReporter.reportNextStep()
        submitPassword(rawPassword)
    }

    override fun isFieldErrorSupported(errorCode: String) =
        errorCode.startsWith("password")

}
