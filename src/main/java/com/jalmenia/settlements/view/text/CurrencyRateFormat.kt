package com.jalmenia.settlements.view.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.lang.ref.WeakReference

/**
 * The [CurrencyRateFormat] class acts [TextWatcher] adapter for [EditText] views
 * in order to validate the text being entered.
 * Currency rate is filtered based on the non-digit characters it contains.
 * Only one non-digit character is allowed; the input is cut before the second one.
 *
 * @param[editText] the [EditText] to register validation rules for.
 */
class CurrencyRateFormat(editText: EditText): TextWatcher {
    // flag to avoid infinite recursion from afterTextChanged() callback.
    private var isValidating = false
    // the text before the latest change, or the last fixed text.
    private var validText: CharSequence? = null
    // use weak reference to avoid a memory leak due to strong references.
    private val editTextRef = WeakReference(editText)

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        validText = s
    }

    override fun afterTextChanged(s: Editable) {
        // Calling setText below runs this callback again before it returns, and this flag makes
        // that nested call return without validating again.
        if (isValidating) return

        // If the view has already been collected, the change is left as it is.
        val editText = editTextRef.get() ?: return
        val newText = s.toString()

        // This is set before setText so that the nested callback sees it.
        isValidating = true
        val result = validate(validText, newText)

        when (result) {
            // replace the input with the fixed text.
            is ValidationResult.Fixed -> {
                validText = result.newText
                // setText runs all the watcher callbacks again, including beforeTextChanged, which
                // records this text as the latest one.
                editText.setText(result.newText)
            }
            // the input is kept as it is.
            is ValidationResult.Passed -> {}
        }

        // Clearing the flag lets the next edit be validated.
        isValidating = false
    }

    /**
     * Validate input: [newText] based on given criteria.
     *
     * @param[previousText] the text before the input.
     * @param[newText] the input text entered to validate.
     * @return a sealed [ValidationResult] which provides the fixed text if the validation failed.
     */
    private fun validate(
        previousText: CharSequence?,
        newText: CharSequence
    ): ValidationResult {
        // pattern restrict: only one occurrence of a non-digit character.
        var notDigitFound = false
        // -1 means no second non-digit was found; any other value is the length to cut the text
        // to.
        var notDigitResult = -1
        for (i in newText.indices) {
            // Any non-digit counts, whether it is '.', ',', '-' or a letter. Empty text and text
            // with one non-digit pass.
            if (!Character.isDigit(newText[i])) {
                if (notDigitFound) {
                    // index of the second non-digit character.
                    notDigitResult = i
                    // The scan stops at the second non-digit because the cut drops everything from
                    // there on.
                    break
                }
                notDigitFound = true
            }
        }

        // For example, "12.5.3" finds the second non-digit at index 4 and is cut to "12.5".
        if (notDigitResult >= 0) return ValidationResult.Fixed(newText.subSequence(0, notDigitResult).toString())

        return ValidationResult.Passed
    }

    /**
     * The [ValidationResult] sealed class represents validation result classes:
     * fixed and passed.
     */
    private sealed class ValidationResult {
        /**
         * Class represents a failed validation together with the text to use instead.
         *
         * @param[newText] the fixed text.
         */
        data class Fixed(val newText: String): ValidationResult()
        /**
         * Object class represents a test result that has passed all validations.
         */
        object Passed : ValidationResult()
    }

}
