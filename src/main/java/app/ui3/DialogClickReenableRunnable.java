/*
 * Posted by DialogClickListener to make its view clickable again once the 600 ms block ends.
 */
package app.ui3;

import android.view.View;

public final class DialogClickReenableRunnable implements Runnable {
    public final View target;

    public DialogClickReenableRunnable(View view) {
        this.target = view;
    }

    @Override
    public final void run() {
        this.target.setClickable(true);
    }
}
