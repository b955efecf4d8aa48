package app.call3;

import androidx.activity.OnBackPressedCallback;

/**
 * While enabled, back presses stop here and never reach the default back navigation.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean x) { super(x); }

    // Intentionally empty: swallows the back press
    @Override public final void handleOnBackPressed() {}
}
