package app.call3;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, back presses stop here and never reach the default back navigation.
 */
public final class BackPressBlocker extends OnBackPressedCallback {

    public BackPressBlocker(boolean x) { super(x); }

    @Override public final void handleOnBackPressed() {
        // Intentionally empty: swallows the back press
    }
}
