/*
 * Click listener that branches on the mode given at construction. Mode 0 does nothing. Any other
 * mode reads LivePipView's static viewInflatedStatic flag into a local value.
 */
package app.live.gift2;

import android.view.View;

import app.live.room3.LivePipView;

public final class OptionClickListener implements View.OnClickListener {
   public final int mode;

   @Override
   public final void onClick(View view) {
      switch (mode) {
         case 0: {
            break;
         }
         default: {
            boolean cachedReady = LivePipView.viewInflatedStatic;
            break;
         }
      }
   }

   public OptionClickListener(int i) {
      super();
      this.mode = i;
   }
}
