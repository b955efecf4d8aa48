/*
 * Base text watcher that fixes the before-change and on-change callbacks as empty, so subclasses
 * implement only afterTextChanged.
 */
package app.text;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
