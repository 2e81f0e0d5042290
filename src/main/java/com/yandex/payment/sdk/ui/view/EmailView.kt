/*
 * Inflates an email input layout, checks that its required children exist, and keeps the last
 * email that passed validation. Text edits go to EmailFocusWatcher, and losing focus runs
 * validate(true). validate clears the earlier error and stored email, runs the validator on
 * non-blank text, keeps the text only when no error comes back, and then calls the callback. Call
 * setValidator before validate sees non-blank text, because validator is lateinit.
 */
package com.yandex.payment.sdk.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.AbstractRule
import bindings.TextRule
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.yango.eats.R
import widgets.EmailFocusWatcher
import viewbinding.EmailFieldBinding

class EmailView : LinearLayout {

    private lateinit var validator: AbstractRule<TextRule>

    private var callback: () -> Unit = {}

    private val holder: EmailFieldBinding

    /**
     * Holds text only after it passes validation, or whatever the email setter writes; validate
     * resets it to null first.
     */
    private var currentEmail: String? = null

    var email: String?
        get() = currentEmail
        set(email) {
            currentEmail = email
            // The setter stores the value without validating it.
            holder.textInputLayout.editText?.setText(email)
        }
    /**
     * False for null, empty or whitespace-only text.
     */
    val hasEmail: Boolean
        get() = !email.isNullOrBlank()

    /**
     * Zero as defStyleAttr means no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_VALUE) {
        LayoutInflater.from(context).inflate(R.layout.paymentsdk_view_email, this)
        // Every required child of the inflated layout must be present
        ViewBindings.findChildViewById<TextInputEditText>(this, R.id.field)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.field))
        ViewBindings.findChildViewById<TextView>(this, R.id.hint)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.hint))
        // Only the TextInputLayout goes into the binding; field and hint are just checked for
        // presence.
        val layout = ViewBindings.findChildViewById<TextInputLayout>(this, R.id.layout)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout))
        holder = EmailFieldBinding(this, layout)
        orientation = VERTICAL
        holder.textInputLayout.editText?.addTextChangedListener(EmailFocusWatcher(this))
        holder.textInputLayout.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validate(true)
            }
        }
    }

    fun setCallback(onEmailFinishEditing: () -> Unit) {
        callback = onEmailFinishEditing
    }

    fun setValidator(emailValidator: AbstractRule<TextRule>) {
        validator = emailValidator
    }

    fun validate(showError: Boolean) {
        // Starting from null means blank or rejected text leaves email null, so hasEmail turns
        // false.
        currentEmail = null
        holder.textInputLayout.isErrorEnabled = false
        holder.textInputLayout.error = null
        val str = holder.textInputLayout.editText?.text?.toString() ?: ""
        // Blank text skips the validator and never shows an error.
        if (str.isNotBlank()) {
            val error = validator.apply(TextRule(str))
            if (error != null) {
                if (showError) {
                    holder.textInputLayout.isErrorEnabled = true
                    holder.textInputLayout.error = error.message ?: resources.getString(R.string.paymentsdk_email_error)
                }
            } else {
                currentEmail = str
            }
        }
        // Runs after every validation, whether it passed, failed or was blank.
        callback()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
