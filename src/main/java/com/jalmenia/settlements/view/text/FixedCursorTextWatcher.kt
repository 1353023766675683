package com.jalmenia.settlements.view.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The FixedCursorTextWatcher subclass by [TextWatcher].
 * Updates text cursor position by making sure that it goes not out the range of text.
 *
 * @property[editText] The element to be handled.
 */
class FixedCursorTextWatcher
/**
 * @param[editText] The element to be handled.
 */
(private val editText: EditText) : TextWatcher {
    // the cursor position before the text change.
    private var cursorPos: Int = -1

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        this.cursorPos = this.editText.selectionStart
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Empty text leaves the cursor where the edit put it.
        if (s.isNotEmpty()) {
            val currentPos: Int = editText.selectionStart

            val maxPos = s.length
            // Only the end of the text is a limit here. For example, a cursor at 7 before the text
            // shrinks to "12.5" (length 4) becomes 4.
            val newPos = Math.min(currentPos, maxPos)

            // setSelection throws for a negative position, so the cursor is left unchanged in that
            // case.
            try {
                editText.setSelection(newPos)
            } catch (e: Exception) {}
        }
    }
}
