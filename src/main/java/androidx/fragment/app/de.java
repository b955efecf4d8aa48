package androidx.fragment.app;

import app.chatroom2.GameWebHost;

import com.normetra.lib.game.model.bridge.CallNativeModel;

import kotlin.jvm.internal.Ref;

/**
 * A project runnable that the shrinker placed in this package (not the fragment library's): the
 * click that a game's native call hands to its host, run on the main thread. Kind 1 is the host's
 * touch, as the game panel gives it when it shows the game (onTouch at 0, 0).
 */
public final class de implements Runnable {
   public final CallNativeModel model;
   public final int kind;
   public final GameWebHost host;
   public final Ref.IntRef resultCode;

   public de(CallNativeModel model, int kind, GameWebHost host, Ref.IntRef resultCode) {
      this.model = model;
      this.kind = kind;
      this.host = host;
      this.resultCode = resultCode;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 1:
            host.onTouch(0f, 0f);
            break;
      }
   }
}
