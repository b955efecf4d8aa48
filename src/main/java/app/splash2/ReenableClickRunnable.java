/*
 * DialogClickListener posts this to make its view clickable again after the 600 ms delay.
 */
package app.splash2;

import android.view.View;

public final class ReenableClickRunnable implements Runnable {
   public final View view;

   public ReenableClickRunnable(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
