/*
 * Validates the email field of EmailInputActivity when it loses focus. It reads emailLayout's
 * text, trims it and asks the activity to show or clear its error. Gaining focus changes nothing
 * visible.
 */
package app.login3;

import app.payment.email.EmailInputActivity;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import app.core3.LogUtils;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailInputActivity form;

    public EmailFocusListener(EmailInputActivity emailInputActivity) {
        this.form = emailInputActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only blur runs validation, so the error state is left as it was while the field has
        // focus.
        if (!hasFocus) {
            EmailInputActivity emailInputActivity = this.form;
            TextInputLayout textInputLayout = emailInputActivity.emailLayout;
            Editable editable = null;
            if (textInputLayout != null) {
                EditText editText = textInputLayout.getEditText();
                if (editText != null) {
                    editable = editText.getText();
                }
            }
            String obj = StringsKt.trim(String.valueOf(editable)).toString();
            if (obj.length() == 0) {
                emailInputActivity.showEmailError(false);
            } else if (!Patterns.EMAIL_ADDRESS.matcher(obj).matches()) {
                emailInputActivity.showEmailError(true);
            } else {
                emailInputActivity.showEmailError(false);
            }
        } else {
            LogUtils.TruncatedTag tag = EmailInputActivity.tag;
        }
    }
}
