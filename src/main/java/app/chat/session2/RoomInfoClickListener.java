/*
 * Click handler that asks the live service to join the chat target's room, passing the activity,
 * the user, a source tag and the user's room type. The view is disabled for the click, and
 * ProfileClickReenableRunnable makes it clickable again 600 ms later.
 */
package app.chat.session2;

import android.view.View;

import app.chat.compose.ChatUtils;
import app.live.audit2.LiveConfig;
import app.util3.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.lib_commons.model.UserInfo;

public final class RoomInfoClickListener implements View.OnClickListener {
    public final View view;
    public final ChatFragment fragment;

    public RoomInfoClickListener(LottieAnimationView lottieAnimationView, ChatFragment chatFragment) {
        this.view = lottieAnimationView;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view7) {
        View view = this.view;
        view.setClickable(false);
        ChatFragment fragment = this.fragment;
        UserInfo userInfo = fragment.targetUser;
        if (userInfo != null) {
            // Skipped when targetUser is null. requireActivity throws if the fragment is detached,
            // and the remaining arguments are passed as fixed values.
            LiveConfig.LiveConfigHelper.joinRoom(ChatUtils.getJointService(LiveConfig.class), fragment.requireActivity(), userInfo, AppUtils.unscramble("fia_t_momhrc"), userInfo.getRoomType(), null, 0, null, null, null, 496);
        }

        // Re-enabling is scheduled even when no join was attempted.
        view.postDelayed(new ProfileClickReenableRunnable(view), 600L);
    }
}
