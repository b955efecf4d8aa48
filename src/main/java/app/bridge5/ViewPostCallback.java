/*
 * Turns an int into a background change of the host's h5GameView, posted to run on the view's
 * thread.
 */
package app.bridge5;

import app.bridge6.IntCallback;

public final class ViewPostCallback implements IntCallback {
    public final GameHost host;

    public ViewPostCallback(GameHost gameHost) {
        this.host = gameHost;
    }

    @Override
    public final void onValue(int value) {
        GameHost gameHost = this.host;
        // A value of -1 applies the explicit color 1; any other value becomes the alpha of a black
        // overlay.
        gameHost.h5GameView.post(new ViewBackgroundTask(gameHost.h5GameView, value, 1));
    }
}
