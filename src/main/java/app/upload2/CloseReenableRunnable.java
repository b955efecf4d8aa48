package app.upload2;

import android.view.View;

public final class CloseReenableRunnable implements Runnable {
    public final View view;

    public CloseReenableRunnable(View view) { this.view = view; }

    @Override
    public final void run() {
        // Undoes the setClickable(false) made in CloseClickListener.onClick.
        view.setClickable(true);
    }
}
