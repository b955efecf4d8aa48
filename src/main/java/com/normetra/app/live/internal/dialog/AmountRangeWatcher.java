/*
 * Checks an amount typed into a text field against an inclusive range and writes the outcome into
 * messageView after every edit. afterTextChanged trims the text and parses it to a long. It then
 * shows one of three texts: a below-minimum message formatted with minValue, a fixed above-maximum
 * message, or the in-range text.
 */
package com.normetra.app.live.internal.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.math.BigInteger;

import com.normetra.app.live.R;

import kotlin.text.StringsKt;
import app.util3.StringDecoder2;

public final class AmountRangeWatcher implements TextWatcher {
    /**
     * Inclusive lower bound, also passed as a string argument to the below-minimum message.
     */
    public final int minValue;
    public final TextView messageView;
    public final Context context;
    public final int maxValue;

    public AmountRangeWatcher(int minValue, TextView messageView, Context context, int maxValue) {
        this.minValue = minValue;
        this.messageView = messageView;
        this.context = context;
        this.maxValue = maxValue;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s) {
        // Blank or whitespace-only input returns here and leaves whatever message was shown
        // before.
        if (StringsKt.trim(String.valueOf(s)).toString().length() == 0) return;
        long value;
        // If parsing throws on non-numeric input, the value counts as 0, so it is reported as
        // below the minimum whenever minValue is positive.
        try {
            value = StringsKt.toIntOrNull(StringsKt.trim(String.valueOf(s)).toString());
        } catch (Exception e) {
            // Digits too large for an int, such as "5000000000", make toIntOrNull return null, so
            // unboxing throws. BigInteger then parses the text, and the value becomes
            // Long.MAX_VALUE, which falls into the above-maximum branch.
            BigInteger big = StringsKt.toBigIntegerOrNull(StringsKt.trim(String.valueOf(s)).toString());
            value = big == null ? 0 : (big.signum() > 0 ? Long.MAX_VALUE : Long.MIN_VALUE);
        }
        // The minimum is tested first. With minValue 10 and maxValue 100, "5" shows the minimum
        // message, "150" the maximum one, and "10", "50" or "100" the in-range text.
        if (value < minValue) {
            messageView.setText(context.getString(R.string.t2d, String.valueOf(minValue)));
        } else if (value > maxValue) {
            messageView.setText(R.string.tl7);
        } else {
            // In-range input replaces any earlier error message with what
            // StringDecoder2.unscramble returns for an empty argument.
            messageView.setText(StringDecoder2.unscramble(""));
        }
    }
}
