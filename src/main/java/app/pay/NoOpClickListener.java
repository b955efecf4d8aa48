/*
 * Click listener whose onClick only reads PayStatusActivity.INITIAL_STATE into a local, so clicks
 * change nothing.
 */
package app.pay;

import android.view.View;

import app.live.pay.status.PayStatusActivity;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int state = PayStatusActivity.INITIAL_STATE;
    }
}
