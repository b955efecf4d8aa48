package app.payment.card;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.card.CardBindHost;
import app.card.CardBindPresenter;
import app.card.CardBindView;
import ui.base.BaseActivity;

/**
 * The card input page that the card chooser opens for an order: a new card (mode 2) or a saved
 * one (mode 1, which asks for the CVV only and can delete the card). CardBindPresenter lays it out
 * for the mode, checks the fields on every edit and sends the card; the page reports itself shown
 * and left, as the card chooser does.
 */
public class CardInputActivity extends BaseActivity implements CardBindHost, TextWatcher, View.OnClickListener {
    public CardBindView presenter;
    public EditText holderNameField;
    public EditText cardNumberView;
    public TextView cardNumberError;
    public View expiryView;
    public EditText expiryMonthField;
    public EditText expiryYearField;
    public EditText cvvField;
    public TextView cancelButton;
    public TextView submitButton;
    public TextView statusView;

    @Override
    public final int getLayoutId() {
        return com.normetra.app.live.R.layout.card_input_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holderNameField = findViewById(com.normetra.app.live.R.id.card_holder_name);
        cardNumberView = findViewById(com.normetra.app.live.R.id.card_number);
        cardNumberError = findViewById(com.normetra.app.live.R.id.card_number_error);
        expiryView = findViewById(com.normetra.app.live.R.id.card_expiry);
        expiryMonthField = findViewById(com.normetra.app.live.R.id.card_expiry_month);
        expiryYearField = findViewById(com.normetra.app.live.R.id.card_expiry_year);
        cvvField = findViewById(com.normetra.app.live.R.id.card_cvv);
        cancelButton = findViewById(com.normetra.app.live.R.id.card_delete);
        submitButton = findViewById(com.normetra.app.live.R.id.card_submit);
        statusView = statusText;
        if (presenter == null) {
            // The presenter sets itself as this page's presenter.
            new CardBindPresenter(this, this);
        }
        presenter.handleIntent(getIntent());
        holderNameField.addTextChangedListener(this);
        cardNumberView.addTextChangedListener(this);
        expiryMonthField.addTextChangedListener(this);
        expiryYearField.addTextChangedListener(this);
        cvvField.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        afterTextChanged(null);
        presenter.resendCode();
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    @Override
    public final void onClick(View v) {
        if (v == submitButton) {
            presenter.submitCard(text(holderNameField), text(cardNumberView), text(expiryMonthField),
                    text(expiryYearField), text(cvvField));
        } else if (v == cancelButton) {
            presenter.deleteCard();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        presenter.updateSubmitState(text(holderNameField), text(cardNumberView), text(expiryMonthField),
                text(expiryYearField), text(cvvField));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        presenter.sendCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onFinished();
    }
}
