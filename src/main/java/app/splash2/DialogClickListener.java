/*
 * Click handler for the dialog held by a DialogView: it stores a true flag in KvStore, dismisses
 * and drops the dialog, and starts TargetActivity from the holder's context.
 */
package app.splash2;

import app.ui.feature.entry.target.screen.TargetActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.util3.AppUtils;

import app.storage.KvStore;

public final class DialogClickListener
   implements View.OnClickListener {
   public final View view;
   public final DialogView holder;

   public DialogClickListener(View view, DialogView holder) {
      this.view = view;
      this.holder = holder;
   }

   @Override
   public final void onClick(View clickedView) {
      View view = this.view;
      // The view ignores clicks until ReenableClickRunnable makes it clickable again 600 ms later,
      // which stops a quick second tap from starting the activity again.
      view.setClickable(false);
      KvStore.instance.putBoolean(AppUtils.unscramble("hlbyskt_eo_auciagc_"), true);
      DialogView holder = this.holder;
      Dialog dialog = holder.dialog;
      if (dialog != null) {
         dialog.dismiss();
      }

      holder.dialog = null;
      int state = TargetActivity.state;
      Context context = holder.context;

      Intent intent = new Intent(context, TargetActivity.class);
      context.startActivity(intent);
      view.postDelayed(new ReenableClickRunnable(view), 600L);
   }
}
