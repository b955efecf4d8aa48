/*
 * Click handler that enters the profiled user's live room when that user's info shows a living
 * status, passing the room type from the same info. The view is disabled on each click and
 * re-enabled 600 ms later, so it ignores taps during that window.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;
import app.live.audit2.LiveConfig;

import app.chat.compose.ChatUtils;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.lib_commons.model.UserInfo;

import util.AppUtils;

public final class LivingStatusClickListener implements View.OnClickListener {
   public final View view;
   public final UserProfileActivity viewModel;
   public final UserProfileActivity host;

   public LivingStatusClickListener(LottieAnimationView view, UserProfileActivity viewModel, UserProfileActivity host) {
      this.view = view;
      this.viewModel = viewModel;
      this.host = host;
   }

   @Override
   public final void onClick(View v) {
      View view = this.view;
      view.setClickable(false);
      UserInfo info = this.viewModel.userInfo;
      // With no user info yet, or a user who is not live, the click only goes through the disable
      // and re-enable cycle.
      if (info != null && info.isLivingStatus()) {
         LiveConfig.LiveConfigHelper.enterRoom(ChatUtils.getJointService(LiveConfig.class), this.host, info,
                 AppUtils.unscramble("fuiorr__ofmens"), info.getRoomType(), null, 0, null, null, null, 496);
      }

      Runnable resetTask = new LivingClickableResetTask(view);
      view.postDelayed(resetTask, 600L);
   }
}
