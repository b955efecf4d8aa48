/*
 * Runnable posted by TextClickDebouncerC; when run, it makes the captured view clickable again.
 */
package app.ui3;

import android.view.View;

public final class TextViewReenablerC implements Runnable {
    public final View view;

    public TextViewReenablerC(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
    }
}
