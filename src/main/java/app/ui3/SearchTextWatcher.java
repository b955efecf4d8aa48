package app.ui3;

import android.text.Editable;
import android.text.TextWatcher;

import app.login.phone.PhoneLoginActivity;

/**
 * Refreshes PhoneLoginActivity's input state after every edit. The other two callbacks are empty, so the
 * refresh always sees the final text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final PhoneLoginActivity viewModel;

    public SearchTextWatcher(PhoneLoginActivity inputScreen) {
        this.viewModel = inputScreen;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int i = PhoneLoginActivity.defaultCode;
        this.viewModel.refreshInputState();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
