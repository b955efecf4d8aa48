/*
 * A Choreographer frame callback that puts its MarqueeController into state 3, records
 * lastFrameTime and calls advance.
 */
package app.ui.anim;

import android.view.Choreographer;

public final class FrameStartCallback implements Choreographer.FrameCallback {
    public final MarqueeController controller;

    public FrameStartCallback(MarqueeController marqueeController) {
        this.controller = marqueeController;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        MarqueeController marqueeController = this.controller;
        // 3 is the state that FrameCountdownCallback checks for before it counts down.
        marqueeController.state = 3;
        // lastFrameTime is set before advance is called, so advance sees the fresh timestamp.
        marqueeController.lastFrameTime = marqueeController.readTimestamp();
        marqueeController.advance();
    }
}
