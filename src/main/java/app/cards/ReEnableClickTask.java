/*
 * Runnable that makes its view clickable again; DebouncedClickListener posts it 600 ms after a
 * click.
 */
package app.cards;

import android.view.View;

/**
 * Handles debounced click. (helper)
 */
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
