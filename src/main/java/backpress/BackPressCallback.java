/*
 * Back-press callback with an empty handler, so while it is enabled it consumes back presses and
 * nothing happens.
 */
package backpress;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
