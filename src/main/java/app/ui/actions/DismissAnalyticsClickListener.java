/*
 * Click handler that reports a marker event and then dismisses the host dialog, keeping the tapped
 * view unclickable for 600 ms afterward.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import app.events4.EventReporter;
import app.util3.AppUtils;

public final class DismissAnalyticsClickListener implements View.OnClickListener {

   public final View view;

   public final BannerHost dialog;

   public DismissAnalyticsClickListener(TextView view, BannerHost dialog) {
      this.view = view;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      // The event is reported before dismiss, once for every click the view accepts.
      EventReporter.reportMarkerEvent(AppUtils.unscramble("c_minlikezciim"));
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
