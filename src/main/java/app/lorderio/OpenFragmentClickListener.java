/*
 * Click handler that shows the room's rule text in a MessageDialogFragment. It reads the rule from
 * the binder's view model and substitutes a fallback when none is there. It then looks up a dialog
 * by tag in the activity's fragment manager, and the BackStackRecord receives either that fragment
 * or a new dialog carrying the rule in its arguments. The view is made unclickable during the
 * click and is clickable again 600 ms later.
 */
package app.lorderio;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.live.model4.RoomMemberList;
import app.storage.ActivityUtils;
import app.util3.AppUtils;

public final class OpenFragmentClickListener implements View.OnClickListener {
   public final View view;
   public final CallbackBinder binder;

   public OpenFragmentClickListener(ImageView view, CallbackBinder binder) {
      this.view = view;
      this.binder = binder;
   }

   public void onClick(View v) {
      View target = this.view;
      target.setClickable(false);
      CallbackBinder binder = this.binder;
      FragmentActivity activity = binder.requireActivity();
      RoomMemberList info = binder.viewModel.info;
      String rule;
      if (info != null) {
         rule = info.getRule();
      } else {
         rule = null;
      }

      // Both a missing info object and a null rule end up at this fallback.
      if (rule == null) {
         rule = AppUtils.unscramble("");
      }

      // Nothing is shown when the activity is dead or null, but the view is still re-enabled
      // below.
      if (!ActivityUtils.isActivityDead(activity) && activity != null) {
         FragmentManager fragmentManager = activity.getSupportFragmentManager();
         if (fragmentManager != null) {
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Reuse the dialog if it is already attached, otherwise add a new one.
            Fragment existing = fragmentManager.wZ(AppUtils.unscramble("FlnelsasgblakaRouuCRinD"));
            if (existing != null) {
               transaction.pw(existing);
            } else {
               MessageDialogFragment dialog = new MessageDialogFragment();
               Bundle arguments = new Bundle();
               // MessageDialogFragment.initViews reads this same key back to fill its text.
               arguments.putString(AppUtils.unscramble("kucnroest__etyenl"), rule);
               dialog.setArguments(arguments);
               transaction.ct(MessageDialogFragment.DEFAULT_INDEX, (Fragment)dialog, AppUtils.unscramble("FlnelsasgblakaRouuCRinD"), 1);
            }

            transaction.jY(true, true);
         }
      }

      // Re-enable the view after a short delay to block repeated taps.
      target.postDelayed((Runnable)(new Runnable() {
         public void run() {
            target.setClickable(true);
         }
      }), 600L);
   }
}
