/*
 * Accepts a number typed into an EditText only when it lies within inclusive bounds; a valid value
 * goes to the callback as a string and then the dialog closes.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class RangeInputClickListener implements View.OnClickListener {
    public final EditText input;
    public final Function1 callback;
    public final int minValue;
    public final int maxValue;
    public final Dialog dialog;

    public RangeInputClickListener(EditText editText, int i, int i2, Function1 callback, Dialog dialog) {
        this.input = editText;
        this.minValue = i;
        this.maxValue = i2;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Whitespace is trimmed, and text that is not an integer or overflows int becomes 0. With
        // bounds 1 to 100, " 42 " passes "42" and closes, "007" passes "7", and "abc" gives 0,
        // which fails the range check.
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(kotlin.text.StringsKt.trim((CharSequence) this.input.getText().toString()).toString());
        int value;
        if (parsed != null) {
            value = parsed;
        } else {
            value = 0;
        }
        // An out-of-range value does nothing: no callback runs and the dialog stays open.
        if (value >= this.minValue && value <= this.maxValue) {
            this.callback.invoke(String.valueOf(value));
            this.dialog.dismiss();
        }
    }
}
