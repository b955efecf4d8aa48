/*
 * Checks the email field of an EmailPayActivity each time the field loses focus, and turns the
 * form's email error on or off; gaining focus runs no check. The text comes from the activity's
 * emailLayout, is trimmed, and is matched against Android's built-in email address pattern.
 */
package form.input;

import pay.email.EmailPayActivity;

import android.util.Patterns;
import android.view.View;

import app.identity.Logger;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    public final EmailPayActivity formLine;

    public EmailFocusListener(EmailPayActivity formLine) {
        this.formLine = formLine;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            EmailPayActivity form = formLine;
            // A null layout or edit text makes String.valueOf produce the text "null", which is
            // not empty and fails the pattern, so the error is shown.
            String email = StringsKt.trim((CharSequence) String.valueOf(form.emailLayout != null ? (form.emailLayout.getEditText() != null ? form.emailLayout.getEditText().getText() : null) : null)).toString();
            // An empty or whitespace-only field clears the error instead of flagging it.
            if (email.length() == 0) {
                form.showEmailError(false);
                return;
            }
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            if (!pattern.matcher(email).matches()) {
                form.showEmailError(true);
                return;
            }
            form.showEmailError(false);
        } else {
            Logger.LogTag logTag = EmailPayActivity.logger;
        }
    }
}
