package androidx.appcompat.app;

import app.camera.dispatch.TeamPkTeam;
import app.gamesession.BaseWebBridge;

/**
 * A project runnable that the shrinker placed in this package (not the appcompat library's): a web
 * game bridge's touch, run on its view's thread. Kind 15 is YomiWebBridge's touch, which runs the
 * touch task that every bridge posts from BaseWebBridge.onTouch.
 */
public final class g5 implements Runnable {
   public final BaseWebBridge bridge;
   public final int kind;

   public g5(BaseWebBridge bridge, int kind) {
      this.bridge = bridge;
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 15:
            new TeamPkTeam(bridge, 7).run();
            break;
      }
   }
}
