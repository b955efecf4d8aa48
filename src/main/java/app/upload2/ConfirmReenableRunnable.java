package app.upload2;

import android.view.View;

public final class ConfirmReenableRunnable implements Runnable {
    public final View view;

    public ConfirmReenableRunnable(View view) { this.view = view; }

    @Override
    public final void run() {
        // Undoes the setClickable(false) made in ConfirmClickListener.onClick.
        view.setClickable(true);
    }
}
