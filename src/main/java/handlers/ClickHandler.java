package handlers;

import android.view.View;

import app.ui4.BaseActivity;

/**
 * Click listener of the payment screens' title bar. The screens create it with kind 8 for their
 * close button (app.ui4.BaseActivity.bindViews): a tap is handled as a back press, so the screen
 * hands its result on exactly as when the user goes back.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((BaseActivity) this.target).onBackPressed();
    }
}
