/*
 * Click handler that shows the fragment's loading dialog and requests game info for the current
 * room, passing 1 as the second argument. The request is collected through TI_2.y applied to the
 * fragment's PkTimerViewModel. Its value goes to a GameSession observer owned by the fragment, and
 * its error goes to an EglContext observer with no owner. The request is then passed to
 * DialogHelper.notifyDismissed, and a key event is reported, with the view unclickable for 600 ms.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.TI_2;

import concurrent.BannerSection;
import dispatch.StateHolders;
import app.events4.EventReporter;
import remote.CurrencyType;
import request.FlowCollectorAdapter;
import app.gift.send.PkTimerViewModel;
import app.ui2.DialogHelper;
import app.util3.AppUtils;

public final class LoadDislikeClickListener implements View.OnClickListener {

   public final View view;

   public final GroupMemberInfo fragment;

   public LoadDislikeClickListener(TextView view, GroupMemberInfo fragment) {
      this.view = view;
      this.fragment = fragment;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      GroupMemberInfo fragment = this.fragment;
      Dialog dialog = fragment.getLoadingDialog();
      if (dialog != null) {
         dialog.show();
      }

      PkTimerViewModel timer = fragment.getPkTimer();
      // The room id is read from the fragment's state holder at click time and cast to String, so
      // a later change does not affect this request.
      String roomId = (String)fragment.roomIdState.getValue();
      FlowCollectorAdapter request = StateHolders.toStateHolder(CurrencyType.getInstance().getGameInfo(roomId, 1));
      request.collectFlow(TI_2.y(timer), BannerSection.DEFAULT);
      GameSession valueObserver = new GameSession(fragment);
      request.onValue.addObserver(fragment, valueObserver);
      EglContext errorObserver = new EglContext(fragment);
      request.onError.addObserver(null, errorObserver);
      DialogHelper.notifyDismissed(request);
      EventReporter.reportKeyEvent(AppUtils.unscramble("c_pktcciaelc"));
      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
