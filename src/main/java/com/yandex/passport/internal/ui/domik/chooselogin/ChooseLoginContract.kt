/*
 * Builds a login-choosing screen that checks the typed login through a shared validation
 * interaction and shows suggested logins in a horizontal list. Each edit resets the validation
 * state to INDETERMINATE at once and cancels any running request; a deferred callback then starts
 * a new check, and every result reaches the indicator through validationResult. Pressing Done
 * reads the latest result: VALID submits at once, while PROGRESS or INDETERMINATE sets
 * pendingLoginSubmit, and the latter also starts a check. The Next button submits without looking
 * at validation, and outside observers can read the pending flag and call proceedToNext.
 * Subclasses decide what chooseLogin does with the trimmed login.
 */
package com.yandex.passport.internal.ui.domik.chooselogin

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.internal.interaction.LoginValidationInteraction
import com.yandex.passport.internal.interaction.LoginValidationInteraction.ValidateLoginContainer
import com.yandex.passport.internal.interaction.LoginValidationInteraction.ValidationResult
import com.yandex.passport.internal.ui.base.ViewUtils
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.domik.common.ChildCreator
import com.yandex.passport.internal.ui.util.DebouncedTextWatcher
import com.yandex.passport.internal.ui.util.EditorDoneListener
import com.yandex.passport.internal.ui.util.TextWatcherRegistry
import com.yandex.passport.internal.ui.util.TextWatcherWrapper
import com.yandex.passport.internal.widget.LoginValidationIndicator
import com.yandex.passport.legacy.LegacyDrawables
import com.yandex.passport.legacy.TrimPatterns

/**
 * Base screen for choosing a login: validates the entered login and offers suggestions.
 */
internal abstract class ChooseLoginContract<V, T> : BaseDomikFragment<V, T>()
        where V : DomikBaseViewModel,
    V : ChooseLoginContract.ViewModelHolder,
    T : BaseTrack,
    T : ChooseLoginContract.LoginSuggestionsSource {

    private lateinit var editLogin: AppCompatEditText
    private lateinit var recyclerSuggestions: RecyclerView
    private lateinit var loginValidationIndicator: LoginValidationIndicator
    /**
     * The adapter's callback writes the given login into the field, so the text watchers run and
     * validation restarts; it relies on editLogin having been assigned in onViewCreated.
     */
    private val suggestionsAdapter = ChildCreator { login: String -> editLogin.setText(login) }
    /**
     * Set when Done is pressed before a result is known. It is cleared by any edit and after each
     * submit, and while it is set focus changes leave the indicator visible.
     */
    private var pendingLoginSubmit: Boolean = false
    /**
     * Each edit is split into an immediate reset (updateImmediately) and a later validation
     * request (updateDelayed).
     */
    private val loginTextWatcher = TextWatcherRegistry(object : DebouncedTextWatcher.DebouncedTextCallback {
        override fun updateImmediately(view: TextView, value: String) {
            with(viewModel.getChooseLoginViewModel()) {
                // An edit makes the old result stale, so the state returns to INDETERMINATE. The
                // safe call skips the cancel when no request exists.
                validationResult.value = ValidateLoginContainer(ValidationResult.INDETERMINATE)

                loginRequest?.cancel()
            }

            // A pending Done applied to the old text, so it is dropped.
            pendingLoginSubmit = false
        }

        override fun updateDelayed(view: TextView, value: String) {
            submitLoginRequest()
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(zentavioComponent.zentavioDesignProvider.chooseLoginLayout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonNext.setOnClickListener { submitLogin() }
        editLogin = view.findViewById<AppCompatEditText>(R.id.edit_login)!!
        // Any edit clears the errors shown on the screen.
        editLogin.addTextChangedListener(TextWatcherWrapper { hideErrors() })
        editLogin.setOnEditorActionListener(EditorDoneListener {
            ViewUtils.hideKeyboard(editLogin)
            handleAuthState()
        })

        // Invisible drawable that reserves 48dp at the end of the field
        val loginItemDecoration = ColorDrawable()
        // The transparent drawable is 48dp wide and 1px high, for example 96px wide at density 2.
        // Bounds must be set by hand because setCompoundDrawablesRelative uses the drawable's own
        // bounds, not its intrinsic size.
        loginItemDecoration.setBounds(0, 0, LegacyDrawables.dpToPx(requireContext(), 48), 1)
        TextViewCompat.setCompoundDrawablesRelative(editLogin, null, null, loginItemDecoration, null)
        // The watcher is attached before a stored login is prefilled below, so the prefill also
        // triggers validation.
        loginTextWatcher.attachTo(editLogin)

        loginValidationIndicator = view.findViewById<LoginValidationIndicator>(R.id.indicator_login_validation)!!
        recyclerSuggestions = view.findViewById<RecyclerView>(R.id.recycler_login_suggestions)!!
        recyclerSuggestions.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        recyclerSuggestions.setAdapter(suggestionsAdapter)

        // The adapter's list is replaced as a whole and redrawn. With no suggestions, the list is
        // removed from the layout.
        val suggestions = currentTrack.getSuggestions()
        with(suggestionsAdapter.items) {
            clear()
            addAll(suggestions)
        }
        suggestionsAdapter.notifyDataSetChanged()
        if (currentTrack.getSuggestions().isEmpty()) {
            recyclerSuggestions.setVisibility(View.GONE)
        }

        val suggestedLogin = currentTrack.getLogin()
        // A login already stored on the track is prefilled; null or empty leaves the field blank.
        if (!TextUtils.isEmpty(suggestedLogin)) {
            editLogin.setText(suggestedLogin)
        }

        ViewUtils.showKeyboard(editLogin, textMessage)

        // Every validation state is pushed to the indicator, and observation stops when the view
        // is destroyed.
        viewModel.getChooseLoginViewModel().validationResult
            .observe(viewLifecycleOwner) { loginValidationIndicator.applyState(it) }

        editLogin.setOnFocusChangeListener { _, _ ->
            if (!pendingLoginSubmit) {
                loginValidationIndicator.setVisibility(View.GONE)
            }
        }
    }

    // The screen as its Java observers (ChooseLoginObserver, ChooseLoginFocusListener) read it.
    fun getIndicatorLoginValidation(): LoginValidationIndicator? =
        if (::loginValidationIndicator.isInitialized) loginValidationIndicator else null

    /**
     * Callable only after onViewCreated, because editLogin is lateinit.
     */
    fun getLoginInput(): AppCompatEditText = editLogin

    fun isNextPending(): Boolean = pendingLoginSubmit

    fun proceedToNext() = submitLogin()

    protected abstract fun chooseLogin(login: String)

    private fun submitLogin() {
        // The trim removes leading and trailing characters up to and including space, control
        // characters among them, so " abc\n" becomes "abc".
        val enteredValue = editLogin.text.toString().trim { it <= ' ' }
        statefulReporter.reportNextStep()
        chooseLogin(enteredValue)
        // A submit consumes any pending Done.
        pendingLoginSubmit = false
    }

    private fun submitLoginRequest() {
        // The result comes back asynchronously through validationResult, which drives the
        // indicator and handleAuthState.
        viewModel.getChooseLoginViewModel().validateLogin(currentTrack, TrimPatterns.strip(editLogin.text.toString()))
    }

    /**
     * Handles Done. INVALID and a missing value do nothing, so Done is ignored until the login
     * changes or a result arrives.
     */
    private fun handleAuthState() {
        when (viewModel.getChooseLoginViewModel().validationResult.value?.result) {
            ValidationResult.PROGRESS -> {
                pendingLoginSubmit = true
            }

            ValidationResult.VALID -> {
                submitLogin()
            }

            ValidationResult.INVALID -> {
            }

            ValidationResult.INDETERMINATE -> {
                pendingLoginSubmit = true
                submitLoginRequest()
            }

            null -> {
            }
        }
    }

    /**
     * Only error codes beginning with "login" count as this screen's field errors: "login.x"
     * matches, "password.x" does not.
     */
    override fun isFieldErrorSupported(errorCode: String) = errorCode.startsWith("login")

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Implemented by the view model to give the screen the shared login validation interaction.
     */
    public interface ViewModelHolder {
        fun getChooseLoginViewModel(): LoginValidationInteraction
    }

    /**
     * Implemented by the track, which supplies the suggestions and an optional prefilled login.
     */
    public interface LoginSuggestionsSource {
        fun getSuggestions(): List<String>
        fun getLogin(): String?
    }

}
