/*
 * Click handler that dismisses a LayoutDirDialog and blocks further clicks on the tapped view for
 * 600 ms.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

public final class DismissClickListener implements View.OnClickListener {

   public final View view;

   public final LayoutDirDialog dialog;

   public DismissClickListener(TextView view, LayoutDirDialog dialog) {
      this.view = view;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      View target = this.view;
      // Clickability is cleared before dismiss, so a tap arriving during the dismissal is ignored.
      target.setClickable(false);
      this.dialog.dismiss();
      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
