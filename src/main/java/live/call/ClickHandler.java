/*
 * One click listener shared by several screens: the int type fixed at construction picks the
 * action and what the stored target is cast to. Type 0 closes the calling screen and opens the
 * settle screen, type 2 dismisses a dialog, and type 3 flips a room-mode flag. Any other type
 * opens anchor call tips from a chat fragment.
 */
package live.call;

import android.app.Dialog;
import android.view.View;

import app.analytics2.EventBuilder;
import app.base.LayoutDirDialog;
import app.call3.SendUserInfoCoroutine;
import app.chat.session2.BannerHost;
import app.chat.session2.ChatFragment;
import app.data.UserSession;
import ZXd.f20SZa.e0h0p.n2Re67b_.eQ03Kzfa.call.CallingActivity;
import app.live.settle.LiveSettleActivity.Companion;
import app.live.ui3.FriendResponse;
import app.livedata.BooleanValue;
import app.log.Reporter;
import app.log.Logs;
import app.upload2.AnchorCallTips;
import app.util3.ActivityStack;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.FinishFrom;
import com.normetra.app.live.lib_commons.model.live.LiveCallEndInfo;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

//按 type 分发不同页面的点击事件
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to its own class, so a target of the wrong class throws
        // ClassCastException on click.
        switch (this.type) {
            case 0: {
                CallingActivity activity = (CallingActivity) this.target;
                // At least two counted activities are treated as live, as PrivateCallFragment
                // counts them when its call ends.
                boolean live = ActivityStack.getActivities().size() >= 2;
                LiveCallEndInfo info = new LiveCallEndInfo();
                info.setLive(live);
                info.setUid(UserSession.getSavedUid());
                UserInfo properties = UserSession.getUserProperties();
                String avatarUrl;
                // When the user properties or their avatar URL is missing, a fixed unscrambled
                // fallback is used instead.
                if (properties == null || (avatarUrl = properties.getAvatarUrl()) == null) {
                    avatarUrl = AppUtils.unscramble("");
                }
                info.setAvatar(avatarUrl);
                info.setFrom(FinishFrom.VideoFinish);
                // The settle screen is started before this activity finishes, with the finish
                // source passed as a string and the two nulls filling its other arguments.
                Companion.start(activity, null, null, String.valueOf(info.getFrom()));
                EventBuilder event = new EventBuilder(AppUtils.unscramble("cbdgs_icl_laol_kaecloa"));
                event.put(AppUtils.unscramble("udi"), UserSession.getSavedUid());
                String targetKey = AppUtils.unscramble("ttrdiaeUg");
                UserInfo caller = activity.caller;
                // caller is read without a null check, so activity.caller must be set before this
                // click arrives.
                event.put(targetKey, caller.getUid());
                event.put(AppUtils.unscramble("from"), activity.finishScene.getSceneCode());
                Logs.Defaults.flush(event, false, 3);
                AVChatSoundPlayer.instance().stop();
                // Because it is launched on GlobalScope, the send is not tied to this activity and
                // keeps running after finish on the next line.
                BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendUserInfoCoroutine(activity.callCmd, activity.caller, null));
                activity.finish();
                return;
            }
            case 2: {
                Dialog dialog = (LayoutDirDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 3: {
                FriendResponse response = (FriendResponse) this.target;
                BooleanValue enabled = response.getViewModel().getRoomModeTimer();
                Boolean value = enabled.getValue();
                // Toggles the flag, with an unset value counted as true: null or true becomes
                // false, and false becomes true.
                enabled.setValue(value != null && !value.booleanValue());
                return;
            }
            // Reached for type 1 and for every type other than 0, 2 and 3.
            default: {
                ChatFragment fragment = (ChatFragment) this.target;
                AnchorCallTips.showForAnchor(fragment.targetUser, null, AppUtils.unscramble("im"), new BannerHost(fragment));
                return;
            }
        }
    }
}
