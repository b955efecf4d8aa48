/*
 * Calls a card-choosing screen makes on its presenter, implemented by CardBindPresenter.
 */
package app.pay6;

import android.content.Intent;

import app.live3.FragmentCallback;

public interface TranContract extends FragmentCallback {

    void handleIntent(Intent intent);

    void onPageShow();

    String getOrderId();

    void requestCards();

    void onPageHide();
}
