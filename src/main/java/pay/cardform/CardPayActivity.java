/*
 * Card payment form screen: onCreate binds the number, holder, expiry and CVV inputs, the pay and
 * skip buttons and three error labels, then attaches one shared TextWatcher to all four inputs and
 * one focus listener to number, expiry and CVV. Every keystroke tells the presenter to resume and
 * refreshes the error state of whichever field has focus. Leaving a field runs its format check
 * and passes the verdict to FieldStates. Button clicks, back presses and destruction go to the
 * same Controller, which initPresenter creates unless setPresenter supplied one first.
 */
package pay.cardform;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui4.BaseActivity;

import app.ui.theme.ClickThrottle;

import com.base.paysdk.pay.widget.CardExpiryEditView;
import com.base.paysdk.pay.widget.CardNumberEditView;
import com.normetra.app.live.R;

import forms.FieldStates;

import fragments.DestroyListener;

import app.session4.Controller;
import app.session4.ControllerHolder;
import app.session4.SessionController;

import java.util.Calendar;
import java.util.Date;

public class CardPayActivity extends BaseActivity implements View.OnClickListener, ControllerHolder<Controller> {
    /**
     * Assigned from the layout in onCreate and null until then; the listeners below read these
     * fields directly.
     */
    public CardNumberEditView numberView;
    public EditText holderEdit;
    public CardExpiryEditView expiryView;

    public EditText cvvEdit;
    public Button payButton;

    public Button skipButton;

    /**
     * Error labels paired with the number, expiry and CVV inputs; the holder field has no label of
     * its own.
     */
    public TextView numberError;
    public TextView expiryError;
    public TextView cvvError;


    /**
     * Shared by every handler in this class, and each call site null-checks it before use.
     */
    public Controller presenter;


    @Override
    public final int getLayoutResId() {
        return R.layout.m9m;
    }

    public final void initPresenter() {
        // A SessionController bound to this activity is built only when no presenter was injected,
        // so one set through setPresenter before onCreate is kept; init() is then called on
        // whichever one is in place.
        if (this.presenter == null) {
            this.presenter = new SessionController(this);
        }
        Controller p = this.presenter;
        getIntent();
        p.init();
    }

    /**
     * Pay button handler: calls reset() on the presenter, and does nothing further when there is
     * none.
     */
    public final void onPayClicked() {
        final String holder = holderEdit.getText().toString().trim();
        final String cardNumber = numberView.getTextTrim();
        final String expYear = expiryView.getYear();
        final String expMonth = expiryView.getMonth();
        final String cvv = cvvEdit.getText().toString().trim();

        Controller p = presenter;

        if (p != null) {
            p.reset();
        }
    }

    @Override
    public final void onBackPressed() {
        // start() is called after the default back handling, not before it.
        super.onBackPressed();
        final Controller presenter = this.presenter;

        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Views are told apart by id: igu is the pay button and igo the skip button, as bound in
        // onCreate. Each handler runs only when ClickThrottle.isAllowedForLevel() returns false.
        if (id == R.id.igu) {
            if (!ClickThrottle.isAllowedForLevel()) {
                onPayClicked();
            }
        } else if (id == R.id.igo) {
            if (!ClickThrottle.isAllowedForLevel()) {
                onCancelClicked();
            }
        }
    }

    /**
     * Skip button handler; pauses the presenter if one exists.
     */
    public final void onCancelClicked() {
        Controller p = presenter;
        if (p != null) {
            p.pause();
        }
    }

    /**
     * Called on every text change in any of the four inputs; resumes the presenter if one exists.
     */
    public final void notifyInputChanged() {
        final String holder = holderEdit.getText().toString().trim();
        final String cardNumber = numberView.getTextTrim();
        final String expYear = expiryView.getYear();
        final String expMonth = expiryView.getMonth();
        final String cvv = cvvEdit.getText().toString().trim();
        final Controller presenter = this.presenter;
        if (presenter != null) {
            presenter.resume();
        }
    }

    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The presenter is notified before the error update, and this happens for every input,
            // the holder field included.
            notifyInputChanged();

            // Only the focused field's error state is refreshed. The ids are the same ones the
            // focus listener checks, so a focused holder field (ig0) matches no branch.
            View current = getCurrentFocus();
            if (current != null) {
                int id = current.getId();

                if (id == R.id.ig1) {
                    FieldStates.showErrorState(numberView, numberError, R.string.tki);
                } else if (id == R.id.igz) {
                    FieldStates.showErrorState(expiryView, expiryError, R.string.tkl);
                } else if (id == R.id.igw) {
                    FieldStates.showErrorState(cvvEdit, cvvError, R.string.tka);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    // Validates a field once it loses focus
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Checks run only when a field loses focus; gaining focus does nothing.
            if (!hasFocus) {
                int id = view.getId();
                if (id == R.id.ig1) {
                    final String cardNumber = numberView.getTextTrim();
                    // Length is counted on the trimmed text: 16 characters passes, while 12 or 20
                    // fails.
                    final boolean validCardNumber = !TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 13 && cardNumber.length() <= 19;
                    FieldStates.updateFieldState(numberView, cardNumber, numberError, R.string.tki, R.string.tkh, validCardNumber);
                } else if (id == R.id.igz) {
                    final String expMonth = expiryView.getMonth();
                    final String expYear = expiryView.getYear();
                    final String cardExpire = expiryView.getTextInterval();

                    boolean validExpire = false;
                    // The month must be exactly two characters and the year four, so a one-digit
                    // month such as "3" is rejected without parsing.
                    if (!TextUtils.isEmpty(expMonth) && expMonth.length() == 2 && !TextUtils.isEmpty(expYear) && expYear.length() == 4) {
                        // A non-numeric part such as "1a" throws NumberFormatException, which is
                        // swallowed and leaves validExpire false.
                        try {
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date(System.currentTimeMillis()));
                            int currentYear = c.get(Calendar.YEAR);
                            // Calendar.MONTH is zero-based, hence the +1 to line it up with the
                            // typed month, which runs 1 to 12.
                            int currentMonth = c.get(Calendar.MONTH) + 1;

                            // Year and month are compared as one number, yyyy*100+mm. In month 06
                            // of year Y, an expiry of 05/Y gives Y*100+5, which is below Y*100+6
                            // and fails, while 06/Y and 01/(Y+1) pass.
                            int yearCandidate = Integer.parseInt(expYear);
                            int monthCandidate = Integer.parseInt(expMonth);

                            // Expiry must be a real month not earlier than the current one
                            if (monthCandidate >= 1 && monthCandidate <= 12 && yearCandidate >= currentYear && (yearCandidate*100+monthCandidate >= currentYear*100+currentMonth)) {
                                validExpire = true;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }

                    // The expiry view's interval text is passed as the field value, not the parsed
                    // month and year.
                    FieldStates.updateFieldState(expiryView, cardExpire, expiryError, R.string.tkl, R.string.tkd, validExpire);
                } else if (id == R.id.igw) {
                    final String cvv = cvvEdit.getText().toString().trim();
                    // The trimmed code must be exactly three characters long, so four-character
                    // input is rejected.
                    final boolean valid = !TextUtils.isEmpty(cvv) && cvv.length() == 3;

                    FieldStates.updateFieldState(cvvEdit, cvv, cvvError, R.string.tka, R.string.tke, valid);
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound before any listener is attached, because the text watcher and focus
        // listener read these fields.
        numberView = findViewById(R.id.ig1);
        holderEdit = findViewById(R.id.ig0);
        expiryView = findViewById(R.id.igz);
        cvvEdit = findViewById(R.id.igw);

        payButton = findViewById(R.id.igu);
        skipButton = findViewById(R.id.igo);

        numberError = findViewById(R.id.ime);
        expiryError = findViewById(R.id.im8);
        cvvError = findViewById(R.id.im_);

        payButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        numberView.addTextChangedListener(textWatcher);
        holderEdit.addTextChangedListener(textWatcher);
        expiryView.addTextChangedListener(textWatcher);
        cvvEdit.addTextChangedListener(textWatcher);

        // The holder field gets no focus listener, so it is never checked when it loses focus.
        numberView.setOnFocusChangeListener(focusListener);
        expiryView.setOnFocusChangeListener(focusListener);
        cvvEdit.setOnFocusChangeListener(focusListener);

        // stop() is called right after init(), once per onCreate, on whichever presenter
        // initPresenter leaves in place.
        initPresenter();
        Controller presenter = this.presenter;
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The presenter is handed over as a DestroyListener, so Controller must be a subtype of it
        // for this assignment to compile.
        DestroyListener p = presenter;
        if (p != null) {
            p.onDestroy();
        }
    }

    @Override
    public final String getResultMessage() {
        // Returns the presenter's id, or null when no presenter exists.
        return presenter != null ? presenter.getId() : null;
    }

    public final void setPresenter(DestroyListener destroyListener) {
        // The cast throws ClassCastException when the listener is not a Controller. The call must
        // come before onCreate for initPresenter to keep this instance.
        this.presenter = (Controller) destroyListener;
    }
}
