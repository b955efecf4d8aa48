/*
 * A Choreographer frame callback that calls advance on its MarqueeController and ignores the frame
 * time. It does not post itself again, so it runs once per postFrameCallback.
 */
package app.ui.anim;

import android.view.Choreographer;

public final class FrameTicker implements Choreographer.FrameCallback {
    public final MarqueeController controller;

    public FrameTicker(MarqueeController marqueeController) {
        this.controller = marqueeController;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        this.controller.advance();
    }
}
