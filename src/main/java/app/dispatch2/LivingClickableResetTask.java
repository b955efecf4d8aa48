/*
 * Makes a view clickable again after LivingStatusClickListener disabled it; it is posted 600 ms
 * after the click.
 */
package app.dispatch2;

import android.view.View;

public final class LivingClickableResetTask implements Runnable {
   public final View view;

   public LivingClickableResetTask(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
