/*
 * Makes a view clickable again; BannerHost posts it 600 ms after its click disabled the view.
 */
package app.dispatch2;

import android.view.View;

public final class ClickableResetTask implements Runnable {
   public final View view;

   public ClickableResetTask(View view) {
      this.view = view;
   }

   @Override
   public final void run() {
      this.view.setClickable(true);
   }
}
