/*
 * Restores a view's clickability when run, ending the lockout that ClickDebounceListener started.
 */
package app.live.ui5;

import android.view.View;

public final class ReEnableClickTask implements Runnable {
    public final View view;

    public ReEnableClickTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
