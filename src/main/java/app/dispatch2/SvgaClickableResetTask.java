/*
 * Makes the SVGA view clickable again; SvgaClickHandler posts it 600 ms after its click disabled
 * the view.
 */
package app.dispatch2;

import android.view.View;

public final class SvgaClickableResetTask implements Runnable {
   public final View view;

   public SvgaClickableResetTask(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
