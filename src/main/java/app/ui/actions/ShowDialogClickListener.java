/*
 * Click handler that shows the presenter's loading dialog and starts a load from the current state
 * flow value. It observes the load's data with the presenter as owner and its errors with no
 * owner. It then passes the launcher to DialogHelper.notifyDismissed and reports a marker event,
 * keeping the view unclickable for 600 ms.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.events4.EventReporter;
import app.flowstate.FlowHolder;
import app.ui2.DialogHelper;
import app.util3.AppUtils;

public final class ShowDialogClickListener implements View.OnClickListener {

   public final View view;

   public final BannerHost presenter;

   public ShowDialogClickListener(TextView view, BannerHost presenter) {
      this.view = view;
      this.presenter = presenter;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      BannerHost presenter = this.presenter;
      Dialog dialog = presenter.getLoadingDialog();
      if (dialog != null) {
         dialog.show();
      }

      // startLoad runs on the state value current at click time, and each click registers its own
      // pair of observers.
      FlowHolder launcher = presenter.stateFlow.getValue().startLoad();
      TabRegistry valueObserver = new TabRegistry(presenter);
      launcher.getData().observe(presenter, valueObserver);
      ResultCallback errorObserver = new ResultCallback(presenter);
      launcher.getError().observe(null, errorObserver);
      DialogHelper.notifyDismissed(launcher);
      EventReporter.reportMarkerEvent(AppUtils.unscramble("c_eklaciccln"));
      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
