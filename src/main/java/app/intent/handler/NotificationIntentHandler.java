/*
 * Opens a chat screen from a notification launch Intent. If the Intent carries a serialized
 * IMMessage under a fixed extra key, handle removes that extra and starts either a group chat or a
 * one-to-one chat. It then logs and returns a StateKey saying whether a chat was started. Nothing
 * here suspends, so the Continuation is never used.
 */
package app.intent.handler;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.app.live.thirdlib.nimsdk.activity.GroupChatActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chatentry.ChatLauncher;
import app.intent.ActivityIntentHandler;
import chat.ChatScreenType2;
import app.diagnostics.RankType;
import app.gift.attachment.CallRecord;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.StateKey;
import kotlin.coroutines.Continuation;

public final class NotificationIntentHandler implements ActivityIntentHandler {
    @Override
    public final Object handle(AppCompatActivity themedActivity, Intent intent, boolean z, Continuation continuation) {
        boolean handled;
        // Without this extra the method does no navigation and reports false.
        if (intent.hasExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"))) {
            IMMessage iMMessage = (IMMessage) intent.getSerializableExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"));
            // Removing the extra after reading it means a later pass over the same Intent finds
            // nothing and does not open the chat a second time.
            intent.removeExtra(AppUtils.unscramble("cee.AIOTtnTTNmsXFEeEYoiO.RTmNN.a.Cn_"));
            // Team sessions open the group chat launcher, keyed by the session id. Every other
            // session type goes through ChatLauncher below.
            if (iMMessage.getSessionType() == SessionTypeEnum.Team) {
                GroupChatActivity.ChatActivityLauncher.INSTANCE.start(themedActivity, iMMessage.getSessionId(), ChatScreenType2.Notification);
            } else {
                String sessionId = iMMessage.getSessionId();
                // When the attachment is a CallRecord, the user is not an interviewee, and the
                // record has a non-empty agent id, the chat opens with that agent id. Otherwise
                // the message's own session id is used.
                if (iMMessage.getAttachment() instanceof CallRecord) {
                    CallRecord callRecord = (CallRecord) iMMessage.getAttachment();
                    if (!CommonHelpers.isInterviewee()) {
                        String agentId = callRecord.getAgentId();
                        if (!(agentId == null || agentId.length() == 0)) {
                            sessionId = callRecord.getAgentId();
                        }
                    }
                }
                ChatLauncher.startChat(themedActivity, sessionId, ChatScreenType2.Notification, RankType.Notification);
            }
            handled = true;
        } else {
            handled = false;
        }
        Logger2.INSTANCE.d(AppUtils.unscramble("FaaitnctoatStcerfICimitntNothn"),
                AppUtils.unscramble("cxtne ot") + themedActivity + AppUtils.unscramble(" lseu rt") + handled);
        // The boolean tells the caller whether this handler consumed the Intent.
        return new StateKey(AppUtils.unscramble("ftcmtc_sta_rha"), handled);
    }
}
