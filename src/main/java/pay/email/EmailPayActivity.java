/*
 * Screen that collects a payer name and an email address before a payment is submitted. A shared
 * TextWatcher keeps the submit button enabled only while both fields hold text and the email
 * matches Patterns.EMAIL_ADDRESS, and it clears the email error while that field is edited. A back
 * press reads the pending PayRecord from the shared AppHolder, reports an event built from its
 * order and cancels it through its manager. onDestroy clears that shared provider slot.
 */
package pay.email;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;

import app.events.EventReporter;

import app.identity.AppHolder;
import app.identity.Logger;

import app.info.PayRecord;
import app.info.PayRouter;
import app.info.PaySdk;

import com.base.paysdk.pay.model.PayOrder;
import com.google.android.material.textfield.TextInputLayout;
import com.normetra.app.live.R;

import form.input.EmailFocusListener;
import form.input.FormClickHandler;

import app.util3.AppUtils;


public final class EmailPayActivity extends AppCompatActivity {
    public static final Logger.LogTag logger = new Logger.LogTag(AppUtils.unscramble("KtyiCtiYcvA"));

    /**
     * Looked up in onCreate and may be null if the layout lacks them, which is why each use is
     * null-checked.
     */
    public TextInputLayout payerLayout, emailLayout;
    public Button submitButton;

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field's text is trimmed before the checks, so whitespace-only input counts as
            // empty.
            final String payer = kotlin.text.StringsKt.trim((CharSequence) String.valueOf((payerLayout != null && payerLayout.getEditText() != null) ? payerLayout.getEditText().getText() : null)).toString();
            final String email = kotlin.text.StringsKt.trim((CharSequence) String.valueOf((emailLayout != null && emailLayout.getEditText() != null) ? emailLayout.getEditText().getText() : null)).toString();

            if(submitButton != null){
                final boolean valid = payer.length() > 0 && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
                submitButton.setEnabled(valid);
            }

            // Typing in the email field clears its error state
            View current = getCurrentFocus();
            if(current != null) {
                // Matching on the focused view's id means typing in the payer field leaves the
                // email error untouched.
                if (emailLayout != null && emailLayout.getEditText() != null && current.getId() == emailLayout.getEditText().getId()) {
                    showEmailError(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Attached only to the email input, in onCreate.
     */
    public final EmailFocusListener focusListener = new EmailFocusListener(this);

    /**
     * Used for the submit button; the back arrow gets its own FormClickHandler built with the same
     * arguments.
     */
    public final FormClickHandler clickListener = new FormClickHandler(this, 0);


    /**
     * Showing the error sets its text from a string resource; hiding it only disables the error,
     * which makes TextInputLayout drop the message.
     */
    public final void showEmailError(boolean show) {
        if (show) {
            if (emailLayout != null) {
                emailLayout.setErrorEnabled(true);
                emailLayout.setError(emailLayout.getResources().getString(R.string.t_n));
            }
        } else {
            if (emailLayout != null) {
                emailLayout.setErrorEnabled(false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Pending payment state is shared through AppHolder; when none is set, a back press just
        // closes the screen.
        PayRecord r = (PayRecord) AppHolder.instance.provider;
        if(r != null) {
            Context context = PaySdk.getApplication().getApplicationContext();
            String sessionId = r.sessionId;

            PayOrder order = r.order;

            // The event is reported only when both the order and the application context exist,
            // while the cancel below runs either way.
            if (order != null && context != null) {
                String phone = order.getPhoneNumber();
                // An empty phone number is replaced with a fixed value, so the event always
                // carries that field.
                if (TextUtils.isEmpty(phone)) {
                    phone = AppUtils.unscramble("");
                }

                EventReporter.InstanceHolder.instance.submit(context, AppUtils.unscramble("kaycc_nlce"), order.getUid(),
                        AppUtils.unscramble("gpi_dyemama_"), order.getMid(), AppUtils.unscramble("me__drrdoi"), order.getOrderId(),
                        AppUtils.unscramble("udi"), order.getUid(), AppUtils.unscramble("atmuno"), order.getPayAmount(),
                        AppUtils.unscramble("unit"), order.getUnit(), AppUtils.unscramble("phneo"), phone,
                        AppUtils.unscramble("carblkllcua_"), order.getCallbackUrl(), AppUtils.unscramble("phlayenacn_"), sessionId,
                        AppUtils.unscramble("ceh_nnldai"), order.getChannelId(), AppUtils.unscramble("o_rarenedm"), order.getOrderName(),
                        AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a")
                );
            }


            Logger.debug(PayRouter.TAG, AppUtils.unscramble("cl t ncieuCYpnKa"));

            String message = AppUtils.unscramble("dtiYnnC  oKi ofh!s");
            // The record's manager is cancelled before super.onBackPressed closes the screen.
            r.manager.cancel(message);
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated before the findViewById calls below, which depend on it.
        setContentView(R.layout.j1e);


        final TextView tvTitle = findViewById(R.id.i1t);
        final AppCompatImageButton goBack = findViewById(R.id.k3i);
        tvTitle.setText(R.string.njx);
        goBack.setOnClickListener(new FormClickHandler(this, 0));


        payerLayout = findViewById(R.id.ihl);
        emailLayout = findViewById(R.id.kgl);
        submitButton = findViewById(R.id.ixi);



        if (payerLayout != null && payerLayout.getEditText() != null) {
            payerLayout.getEditText().addTextChangedListener(textWatcher);
        }

        if (emailLayout != null && emailLayout.getEditText() != null) {
            emailLayout.getEditText().addTextChangedListener(textWatcher);
        }

        View email = emailLayout != null ? emailLayout.getEditText() : null;
        if (email != null) {
            email.setOnFocusChangeListener(focusListener);
        }

        if (submitButton != null) {
            submitButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the shared provider slot, so later reads of AppHolder.instance.provider see null
        // once this screen is gone.
        AppHolder.instance.provider = null;
        super.onDestroy();
    }
}
