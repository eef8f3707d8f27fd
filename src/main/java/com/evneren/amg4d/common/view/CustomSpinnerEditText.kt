package com.evneren.amg4d.common.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.util.LiveDataFactory
import com.bumptech.glide.Glide
import com.evneren.amg4d.R
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable

/**
 * The app's form field: a label, the input and the error text under it. A phone field shows the
 * country's flag and mobile code before the input, an OTP field the server's code prefix; a
 * drop-down field is read-only and reports taps instead of typing; any field can carry an extra
 * button (send code, resend). The XML attributes are in R.styleable.CustomSpinnerEditText.
 */
class CustomSpinnerEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val labelText: TextView
    private val prefixLayout: View
    private val flagImage: ImageView
    private val mobileCodeText: TextView
    private val otpPrefixText: TextView
    private val dropdownIcon: ImageView
    private val extraButton: MaterialButton
    private val errorText: TextView

    /** The input itself. */
    val editText: EditText

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_spinner_edit_text, this, true)
        labelText = findViewById(R.id.cseLabelText)
        prefixLayout = findViewById(R.id.csePrefixLayout)
        flagImage = findViewById(R.id.cseFlagImage)
        mobileCodeText = findViewById(R.id.cseMobileCodeText)
        otpPrefixText = findViewById(R.id.cseOtpPrefixText)
        editText = findViewById(R.id.cseInput)
        dropdownIcon = findViewById(R.id.cseDropdownIcon)
        extraButton = findViewById(R.id.cseExtraButton)
        errorText = findViewById(R.id.cseErrorText)
        // Several fields share the inner ids, so the inner input must not restore another's text.
        editText.isSaveEnabled = false

        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomSpinnerEditText, 0, 0).apply {
            try {
                setLabel(getString(R.styleable.CustomSpinnerEditText_cseLabel))
                editText.hint = getString(R.styleable.CustomSpinnerEditText_cseHint)
                editText.inputType = when (getInt(R.styleable.CustomSpinnerEditText_cseInputType, 0)) {
                    1 -> InputType.TYPE_CLASS_PHONE
                    2 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    3 -> InputType.TYPE_CLASS_NUMBER
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    else -> InputType.TYPE_CLASS_TEXT
                }
                prefixLayout.visibility =
                    if (getBoolean(R.styleable.CustomSpinnerEditText_cseMobilePrefix, false)) View.VISIBLE else View.GONE
                if (getBoolean(R.styleable.CustomSpinnerEditText_cseDropdown, false)) showDropdown()
                setExtraButtonLabel(getString(R.styleable.CustomSpinnerEditText_cseExtraButtonText))
            } finally {
                recycle()
            }
        }
    }

    /** The text of the input. */
    var editTextText: CharSequence?
        get() = editText.text
        @JvmName("assignEditTextText")
        set(value) = editText.setText(value)

    fun setEditTextText(text: CharSequence?) {
        editText.setText(text)
    }

    fun setText(text: CharSequence?) {
        editText.setText(text)
    }

    /** The text the empty input shows. */
    var hint: CharSequence?
        get() = editText.hint
        set(value) {
            editText.hint = value
        }

    fun setLabel(label: String?) {
        labelText.text = label
        labelText.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The text under the field; null or empty hides it. */
    var error: String?
        get() = errorText.text?.toString()?.takeIf { errorText.visibility == View.VISIBLE }
        set(value) {
            errorText.text = value
            errorText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** Shows a validation message under the field, or clears it with null. */
    fun setValidation(message: String?) {
        error = message
    }

    fun setValidateError(message: String?) {
        error = message
    }

    /** The code the server put before the OTP it sent; it shows before the input. */
    var otpPrefixLabel: String?
        get() = otpPrefixText.text?.toString()
        set(value) {
            otpPrefixText.text = value
            otpPrefixText.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    /** Shows the country's mobile code and flag (an image URL) before a phone input. */
    fun bind(mobileCode: String?, flag: String?) {
        prefixLayout.visibility = View.VISIBLE
        mobileCodeText.text = mobileCode
        if (flag.isNullOrEmpty()) {
            flagImage.visibility = View.GONE
        } else {
            flagImage.visibility = View.VISIBLE
            Glide.with(flagImage).load(flag).into(flagImage)
        }
    }

    fun setMobileCode(mobileCode: String?, flag: String?) = bind(mobileCode, flag)

    /** The extra button's text; an empty text hides the button. */
    fun setExtraButtonLabel(label: String?) {
        extraButton.text = label
        extraButton.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setExtraButtonEnable(enabled: Boolean) {
        extraButton.isEnabled = enabled
    }

    /** Taps on the extra button, at most one per 500 ms. */
    fun extraButtonClicks(): Observable<Unit> = LiveDataFactory.clicks(extraButton, 500L)

    /** Turns the whole field on or off; a field set from a link is shown but cannot be changed. */
    fun setViewEnable(enabled: Boolean) {
        isEnabled = enabled
        editText.isEnabled = enabled
        extraButton.isEnabled = enabled
    }

    /** Makes the field a read-only drop-down: it shows a choice and reports taps through [clicks]. */
    fun showDropdown() {
        dropdownIcon.visibility = View.VISIBLE
        editText.isFocusable = false
        editText.isFocusableInTouchMode = false
        editText.isCursorVisible = false
        editText.isLongClickable = false
    }

    /** Taps on the field (a drop-down field's way of asking for its choices). */
    fun clicks(): Observable<Unit> = Observable.merge(editText.clicks(), (this as View).clicks(), dropdownIcon.clicks())

    /** [clicks], at most one per 500 ms. */
    val throttleClick: Observable<Unit>
        get() = clicks().throttleFirst(500L, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** The text as it changes, starting with the current text. */
    fun textChanges(): Observable<CharSequence> = editText.textChanges()

    /** [textChanges] as strings. */
    fun textEvent(): Observable<String> = textChanges().map { it.toString() }

    /** Empties the input and clears the error. */
    fun reset() {
        editText.setText("")
        error = null
    }
}
