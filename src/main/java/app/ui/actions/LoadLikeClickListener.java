/*
 * Follows the same steps as LoadDislikeClickListener, but passes 2 as the second argument and uses
 * CallRole and LiveStreamFragment as the value and error observers. It also reports a different
 * key event and makes no DialogHelper.notifyDismissed call on the request.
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
import app.util3.AppUtils;

public final class LoadLikeClickListener implements View.OnClickListener {

   public final View view;

   public final GroupMemberInfo fragment;

   public LoadLikeClickListener(TextView view, GroupMemberInfo fragment) {
      this.view = view;
      this.fragment = fragment;
   }

   public final void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      GroupMemberInfo fragment = this.fragment;
      // The loading dialog is shown before the request starts, and this step is skipped when the
      // fragment has no dialog.
      Dialog dialog = fragment.getLoadingDialog();
      if (dialog != null) {
         dialog.show();
      }

      PkTimerViewModel timer = fragment.getPkTimer();
      // The room id is read from roomIdState at click time and cast to String, so the holder must
      // carry a String or null.
      String roomId = (String)fragment.roomIdState.getValue();
      FlowCollectorAdapter request = StateHolders.toStateHolder(CurrencyType.getInstance().getGameInfo(roomId, 2));
      request.collectFlow(TI_2.y(timer), BannerSection.DEFAULT);
      CallRole valueObserver = new CallRole(fragment);
      request.onValue.addObserver(fragment, valueObserver);
      LiveStreamFragment errorObserver = new LiveStreamFragment(fragment);
      request.onError.addObserver(null, errorObserver);
      EventReporter.reportKeyEvent(AppUtils.unscramble("c_cktecirelj"));
      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         @Override
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
