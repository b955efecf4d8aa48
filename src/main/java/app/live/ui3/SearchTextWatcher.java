/*
 * After each edit, trims the host's input text, pushes the trimmed query into the owner view
 * model's user-state LiveData, and shows the query in the host's text view. The other two watcher
 * callbacks are empty, so all the work happens in afterTextChanged.
 */
package app.live.ui3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class SearchTextWatcher implements TextWatcher {
    public final FriendResponse host;
    public final FriendResponse owner;

    public SearchTextWatcher(FriendResponse host, FriendResponse owner) {
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FriendResponse response = this.host;
        EditText editText = response.editText;
        TextView textView = null;
        if (editText == null) {
            editText = null;
        }
        // Trimming turns "  bob " into "bob", and whitespace-only input becomes an empty query.
        String query = kotlin.text.StringsKt.trim((CharSequence) editText.getText().toString()).toString();
        androidx.lifecycle.MutableLiveData searchQuery = this.owner.getViewModel().getUserState();
        // When getUserState returns null, only the text view is updated.
        if (searchQuery != null) {
            // setValue needs the main thread, which holds here because TextWatcher callbacks come
            // from the EditText on the UI thread.
            searchQuery.setValue(query);
        }
        TextView textView2 = response.textView;
        if (textView2 != null) {
            textView = textView2;
        }
        textView.setText(query);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
