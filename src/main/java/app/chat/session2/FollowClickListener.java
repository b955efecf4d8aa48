/*
 * Click handler that, while no call is active, asks the server whether the chat target is in a
 * talk room and passes the answer to a PartyRoomStatusHandler. The view is disabled for the click,
 * and ChatClickReenableRunnable makes it clickable again 600 ms later whether or not a request was
 * sent.
 */
package app.chat.session2;

import android.view.View;

import app.chat2.ChatViewModel;
import app.diagnostics.CallStateHolder;
import app.flowstate.FlowHolder;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.live.dispatch.ConfigHolderKt;
import app.ui2.DialogHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

public final class FollowClickListener implements View.OnClickListener {
    public final View view;
    public final ChatFragment fragment;

    /**
     * Stores the animation view as a plain View, since only clickability and posting are used.
     */
    public FollowClickListener(LottieAnimationView lottieAnimationView, ChatFragment chatFragment) {
        this.view = lottieAnimationView;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view8) {
        View view = this.view;
        view.setClickable(false);
        CallStateHolder instance = CallStateHolder.instance;
        CallStateHolder callStateHolder = CallStateHolder.getInstance();
        // No request is made while CallStateHolder reports an active call.
        if (!callStateHolder.isActive()) {
            ChatFragment fragment = this.fragment;
            UserInfo userProperties = fragment.targetUser;
            // Without a target user there is no uid to query.
            if (userProperties != null) {
                ChatViewModel mChatViewModel = fragment.getChatViewModel();
                String userId = userProperties.getUid();
                // Wraps the remote isUserInTalkRoom flow in a FlowHolder so it can be launched and
                // its data observed.
                FlowHolder stateHolder = ConfigHolderKt.toStateHolder((Flow) RemoteServiceFactory.getService(UserApi2.class, true, true).isUserInTalkRoom(userId));
                // Runs the request in the chat view model's scope, so its lifetime follows the
                // view model.
                stateHolder.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(mChatViewModel), CoroutineStart.DEFAULT);
                PartyRoomStatusHandler statusHandler = new PartyRoomStatusHandler(fragment);
                // The status handler receives each value the holder publishes.
                stateHolder.getData().observe(null, statusHandler);
                DialogHelper.notifyDismissed(stateHolder);
            }
        }
        view.postDelayed(new ChatClickReenableRunnable(view), 600L);
    }
}
