/*
 * Stand-in for Decoro (ru.tinkoff.decoro): a small working input mask with only the members this
 * project calls. "_" in a mask is a digit slot and any other character is fixed text; a fixed
 * character is shown only when a digit follows it, and input beyond the last slot is dropped.
 */
package ru.tinkoff.decoro.watchers;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

/** Keeps a TextView's text formatted by the mask; the cursor stays after the same number of digits. */
public abstract class FormatWatcher implements TextWatcher {
    private boolean formatting;

    protected abstract String format(CharSequence text);

    public void installOn(TextView textView) {
        textView.removeTextChangedListener(this);
        textView.addTextChangedListener(this);
        CharSequence text = textView.getText();
        if (text != null && text.length() > 0) {
            String formatted = format(text);
            if (!formatted.contentEquals(text)) {
                textView.setText(formatted);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s);
        if (formatted.contentEquals(s)) {
            return;
        }
        int cursor = Selection.getSelectionEnd(s);
        int digitsBeforeCursor = 0;
        for (int i = 0; i < Math.max(0, Math.min(cursor, s.length())); i++) {
            if (Character.isDigit(s.charAt(i))) {
                digitsBeforeCursor++;
            }
        }
        formatting = true;
        try {
            s.replace(0, s.length(), formatted);
        } finally {
            formatting = false;
        }
        int position = 0;
        int seen = 0;
        while (position < formatted.length() && seen < digitsBeforeCursor) {
            if (Character.isDigit(formatted.charAt(position))) {
                seen++;
            }
            position++;
        }
        Selection.setSelection(s, Math.min(position, s.length()));
    }
}
