/*
 * Presenter contract for the card screen, extending FragmentCallback, through which the view
 * forwards intent handling, field changes, submit, delete and event calls.
 */
package app.card;

import android.content.Intent;

import app.live3.FragmentCallback;

public interface CardBindView extends FragmentCallback {

    void deleteCard();
    void handleIntent(Intent intent);
    void resendCode();
    void sendCode();
    void submitCard(String holderName, String number, String expiryMonth, String expiryYear, String cvv);
    void updateSubmitState(String holderName, String number, String expiryMonth, String expiryYear, String cvv);
}
