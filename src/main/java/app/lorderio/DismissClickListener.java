/*
 * Closes the given dialog fragment on click and keeps the tapped view unclickable for 600 ms, so
 * the dismiss runs at most once in that window.
 */
package app.lorderio;

import android.view.View;
import android.widget.ImageView;

import app.base.BaseDialogFragment;

public final class DismissClickListener implements View.OnClickListener {
   public final View view;
   public final BaseDialogFragment binder;

   public DismissClickListener(ImageView view, BaseDialogFragment binder) {
      this.view = view;
      this.binder = binder;
   }

   public void onClick(View v) {
      View target = this.view;
      // Clickability is cleared before dismiss, so a tap that arrives while the dialog is closing
      // is ignored.
      target.setClickable(false);
      this.binder.dismiss();
      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
