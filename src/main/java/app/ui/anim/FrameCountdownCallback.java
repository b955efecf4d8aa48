/*
 * A Choreographer frame callback for a MarqueeController. While the controller is in state 3, it
 * counts mode down by one and passes the result to setState. In any other state it does nothing.
 */
package app.ui.anim;

import android.view.Choreographer;

public final class FrameCountdownCallback implements Choreographer.FrameCallback {
    public final MarqueeController controller;

    public FrameCountdownCallback(MarqueeController marqueeController) {
        this.controller = marqueeController;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        MarqueeController marqueeController = this.controller;
        if (marqueeController.state == 3) {
            int mode = marqueeController.mode;
            // mode is decremented only when it is not negative, so it stops at -1. For example,
            // mode 0 becomes -1 and setState(-1) is called, while mode -1 stays -1 and
            // setState(-1) is called again.
            if (mode >= 0) {
                mode--;
                marqueeController.mode = mode;
            }
            marqueeController.setState(marqueeController.mode);
        }
    }
}
