/*
 * Click handler that runs an optional callback and then keeps the tapped view unclickable for 600
 * ms.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import app.live.room4.CallEndAction;

import kotlin.jvm.functions.Function0;

public final class InvokeClickListener implements View.OnClickListener {

   public final View view;

   /**
    * Stored as a plain Function0 although the constructor accepts only a CallEndAction. A null
    * value means a click only triggers the tap guard.
    */
   public final Function0 callback;

   public InvokeClickListener(TextView view, CallEndAction callback) {
      this.view = view;
      this.callback = callback;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      Function0 callback = this.callback;
      if (callback != null) {
         callback.invoke();
      }

      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
