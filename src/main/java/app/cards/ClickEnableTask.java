/*
 * Runnable that makes its view clickable again; ActionClickListener posts it 600 ms after a click.
 */
package app.cards;

import android.view.View;

/**
 * Handles debounced click. (helper)
 */
public final class ClickEnableTask implements Runnable {
    public final View view;

    public ClickEnableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
