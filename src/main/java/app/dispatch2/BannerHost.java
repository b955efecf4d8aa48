/*
 * Click handler for a profile animation view that asks a remote user service whether the profiled
 * user is in a talk room and passes the answer to a status handler. Each click makes the view
 * unclickable, and a reset task posted for 600 ms later makes it clickable again. When the
 * activity has no user info yet, no request is made, but the reset is still posted.
 */
package app.dispatch2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.home.live.ui.pages.profile.UserProfileActivity;
import app.live.api.UserApi2;
import app.live.dispatch.ConfigHolderKt;
import app.live.upload.UserStatusViewModel;
import app.network3.RemoteServiceFactory;
import app.ui2.DialogHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.CoroutineStart;

import app.flowstate.FlowHolder;
import kotlinx.coroutines.flow.Flow;

public final class BannerHost implements View.OnClickListener {
   public final View view;
   /**
    * viewModel and owner are both the profile activity. The first supplies the user info and view
    * model, and both are passed to the status handler.
    */
   public final UserProfileActivity viewModel;
   public final UserProfileActivity owner;

   public BannerHost(LottieAnimationView view, UserProfileActivity viewModel, UserProfileActivity owner) {
      this.view = view;
      this.viewModel = viewModel;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      View view = this.view;
      view.setClickable(false);
      UserProfileActivity activity = this.viewModel;
      UserInfo properties = activity.userInfo;
      if (properties != null) {
         UserStatusViewModel vm = activity.profileViewModel;
         String uid = properties.getUid();
         // fails fast when the view model has not been set
         vm.getClass();
         // The flow from the service call is wrapped in a holder and launched in the view model's
         // scope, so the request runs within that view model's lifetime.
         FlowHolder holder = ConfigHolderKt.toStateHolder((Flow) RemoteServiceFactory.getService(UserApi2.class, true,
                 true).isUserInTalkRoom(uid));
         holder.launch(ViewModelKt.getViewModelScope(vm), CoroutineStart.DEFAULT);
         PartyRoomStatusHandler handler = new PartyRoomStatusHandler(owner, viewModel);
         holder.getData().observe(null, handler);
         DialogHelper.notifyDismissed(holder);
      }

      view.postDelayed(new ClickableResetTask(view), 600L);
   }
}
