/*
 * Text watcher that writes a character counter into the search screen's status text on each edit;
 * only onTextChanged acts, while the before and after callbacks are left empty.
 */
package app.ui3;

import app.home.live.ui.pages.tabs.SearchActivity;
import app.util3.AppUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public final class CounterTextWatcher implements TextWatcher {
    public final SearchActivity host;

    public CounterTextWatcher(SearchActivity host) {
        this.host = host;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        TextView statusText = host.statusText;
        if (statusText == null) statusText = null;
        // The counter shows the total length of the text, wherever the edit was made.
        statusText.setText("(" + sequence.length() + AppUtils.unscramble("/10)0"));
    }
}
