package backpress;

import app.dispatch4.A3;

/**
 * Handler that swallows back presses while enabled.
 */
public final class BackPressCallback extends A3 {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    /**
     * The body is empty, so a back press routed here has no effect.
     */
    @Override
    public final void handleOnBackPressed() {
    }
}
