/*
 * Click handler that runs an optional callback, then dismisses the dialog, then keeps the tapped
 * view unclickable for 600 ms.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import app.base.LayoutDirDialog;

import kotlin.jvm.functions.Function0;

public final class InvokeDismissClickListener implements View.OnClickListener {

   public final View view;

   public final Function0 callback;

   public final LayoutDirDialog dialog;

   public InvokeDismissClickListener(TextView view, LayoutDirDialog dialog, Function0 callback) {
      this.view = view;
      this.callback = callback;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      Function0 callback = this.callback;
      // The callback runs before dismiss is called, and a null callback skips straight to
      // dismissing.
      if (callback != null) {
         callback.invoke();
      }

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
