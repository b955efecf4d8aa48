package app.payment.email;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.core3.LogUtils;
import app.login3.ActionClickListener;
import app.login3.EmailFocusListener;
import app.login3.MultiClickListener;
import ui.base.BaseActivity;

/**
 * The page that asks for the payer's name and email when an order needs them (ConfigResponseHandler
 * opens it after keeping the pending request in AppSession). The email is checked when its field
 * loses focus; the submit button stores both on the order and starts the payment; back leaves.
 */
public class EmailInputActivity extends BaseActivity {
    public static final LogUtils.TruncatedTag tag = new LogUtils.TruncatedTag(EmailInputActivity.class.getSimpleName());

    public TextInputLayout primaryLayout;
    public TextInputLayout emailLayout;

    @Override
    public final int getLayoutId() {
        return com.normetra.app.live.R.layout.email_input_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        primaryLayout = findViewById(com.normetra.app.live.R.id.email_input_name);
        emailLayout = findViewById(com.normetra.app.live.R.id.email_input_email);
        emailLayout.getEditText().setOnFocusChangeListener(new EmailFocusListener(this));
        View back = findViewById(com.normetra.app.live.R.id.email_input_back);
        back.setOnClickListener(new ActionClickListener(this, 0));
        View submit = findViewById(com.normetra.app.live.R.id.email_input_submit);
        submit.setOnClickListener(new MultiClickListener(this, 0));
    }

    /** Marks the email field as invalid, or clears the mark. */
    public final void showEmailError(boolean show) {
        emailLayout.setError(show ? getString(com.normetra.app.live.R.string.email_input_error) : null);
    }
}
