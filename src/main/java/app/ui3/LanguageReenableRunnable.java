/*
 * Runnable that makes the held view clickable again; the language click handler posts it with a
 * delay to end the tap lockout.
 */
package app.ui3;

import android.view.View;

public final class LanguageReenableRunnable implements Runnable {

    public final View fragment;

    public LanguageReenableRunnable(View labels) {
        this.fragment = labels;
    }

    @Override
    public final void run() {
        fragment.setClickable(true);
    }
}
