/*
 * Keeps the phone login screen's submit button, hint text and clear button in step with the phone
 * number typed so far. After each edit the trimmed input is checked by the activity's presenter.
 * The button is then styled by one of three schemes chosen from KeyCodes: text colour and
 * background when active, hint and button alpha when supported, and button alpha alone otherwise.
 * onStatus is then called on every change, whether the input is valid or not.
 */
package app.ui5;

import app.login.phone.PhoneLoginActivity;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.normetra.app.live.R;

import app.text.SimpleTextWatcher;
import app.util3.AppUtils;
import app.util3.KeyCodes;

public final class SearchTextWatcher extends SimpleTextWatcher {
    public final PhoneLoginActivity activity;

    public SearchTextWatcher(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        PhoneLoginActivity phoneLoginActivity = this.activity;
        // Trimmed, so input of only spaces counts as empty for both the validity check and the
        // clear button.
        String input = phoneLoginActivity.phoneInput.getText().toString().trim();
        if (phoneLoginActivity.presenter.checkPhoneValid(input)) {
            if (KeyCodes.INSTANCE.isActive()) {
                phoneLoginActivity.submitButton.setTextColor(phoneLoginActivity.getResources().getColor(R.color.c1g, null));
                phoneLoginActivity.submitButton.setBackgroundResource(R.drawable.hvb);
            } else {
                KeyCodes keyCodes = KeyCodes.INSTANCE;
                if (keyCodes.isSupported()) {
                    // Valid input brings both views to full opacity; invalid input below drops the
                    // hint to 0.5 and the button to 0.2.
                    phoneLoginActivity.hintText.setAlpha(1.0f);
                    phoneLoginActivity.submitButton.setAlpha(1.0f);
                } else {
                    phoneLoginActivity.submitButton.setAlpha(1.0f);
                }
            }
        } else if (KeyCodes.INSTANCE.isActive()) {
            phoneLoginActivity.submitButton.setTextColor(phoneLoginActivity.getResources().getColor(R.color.cn3, null));
            phoneLoginActivity.submitButton.setBackgroundResource(R.drawable.hvc);
        } else {
            KeyCodes keyCodes2 = KeyCodes.INSTANCE;
            if (keyCodes2.isSupported()) {
                phoneLoginActivity.hintText.setAlpha(0.5f);
                phoneLoginActivity.submitButton.setAlpha(0.2f);
            } else {
                // Without the supported scheme only the button dims, to 0.3.
                phoneLoginActivity.submitButton.setAlpha(0.3f);
            }
        }
        if (!TextUtils.isEmpty(input)) {
            phoneLoginActivity.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the clear button's space, so the layout does not
            // shift as text appears and disappears.
            phoneLoginActivity.clearButton.setVisibility(View.INVISIBLE);
        }
        phoneLoginActivity.onStatus(AppUtils.unscramble(""));
    }
}
