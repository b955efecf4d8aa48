/*
 * Keeps a character counter and a confirm button in step with an edit field: after each change the
 * counter shows the current length followed by a fixed suffix, and the button is enabled only once
 * the text is long enough.
 */
package com.normetra.app.live.internal.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.util3.AppUtils;

public final class CharCounterWatcher implements TextWatcher {
    public final TextView counter;
    public final TextView confirmButton;

    public CharCounterWatcher(TextView counter, TextView confirmButton) {
        this.counter = counter;
        this.confirmButton = confirmButton;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable, or a null string from it, falls back to the unscrambled default, so the
        // length checks below never see null.
        String text = (editable == null
                        ? null
                        : editable.toString())
                == null
                ? AppUtils.unscramble("")
                : editable.toString();

        TextView counter = CharCounterWatcher.this.counter;
        counter.setText(text.length() + AppUtils.unscramble("/200"));
        // The button turns on at 20 characters or more: 19 leaves it disabled, 20 enables it.
        boolean notEmpty = text.length() >= 20;
        confirmButton.setEnabled(notEmpty);
    }
}
