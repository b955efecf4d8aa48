/*
 * Runnable that makes the given view clickable again; ConfirmInputClickListener posts it 600 ms
 * after a click.
 */
package app.live.ui4;

import android.view.View;

public final class InputReenable implements Runnable {

    public final View view;

    public InputReenable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
