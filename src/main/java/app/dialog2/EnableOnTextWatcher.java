/*
 * Enables the captured view only while the watched text is non-empty; a null Editable counts as
 * empty.
 */
package app.dialog2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * TextWatcher that enables the captured view when text length is greater than 0.
 */
public final class EnableOnTextWatcher implements TextWatcher {

    public final View view;

    public EnableOnTextWatcher(View view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only the final text length matters, so the edit positions in the other callbacks are
        // ignored.
        int length = s != null ? s.length() : 0;
        this.view.setEnabled(length > 0);
    }
}
