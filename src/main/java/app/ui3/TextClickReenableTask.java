/*
 * Makes the stored text view clickable again after TextActionClickListener's 600 ms delay.
 */
package app.ui3;

import android.view.View;

public final class TextClickReenableTask implements Runnable {
    public final View view;

    public TextClickReenableTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
