/*
 * Supplies push-notification text and payload for messages. Text messages push their content,
 * custom messages with a TextMessage attachment push its summary, and all others push the string
 * resource tl2. The payload map carries a display name, a session id and the numeric session type,
 * each with a fallback when the source is null.
 */
package app.im.push;

import android.content.Context;

import app.data.UserSession;
import app.gift.attachment.TextMessage;
import app.util3.AppUtils;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import java.util.Map;

public final class PushContentProvider implements CustomPushContentProvider {
    @Override
    public final String getPushContent(IMMessage message) {
        Context context;
        String summary;
        MsgTypeEnum msgTypeEnum = null;
        // A null message leaves msgTypeEnum null, so the first test of the else-if is true and
        // getAttachment is not reached.
        if (message != null && (msgTypeEnum = message.getMsgType()) == MsgTypeEnum.text) {
            summary = message.getContent();
        } else if ((msgTypeEnum != MsgTypeEnum.custom) || !(message.getAttachment() instanceof TextMessage)) {
            if (DatingApplication.instance != null) {
                context = DatingApplication.instance;
                summary = context.getString(R.string.tl2);
            } else {
                context = null;
                summary = context.getString(R.string.tl2);
            }
        } else {
            summary = ((TextMessage) message.getAttachment()).getSummary();
        }
        return summary;
    }

    @Override
    public final Map<String, Object> getPushPayload(IMMessage message, String displayName) {
        // Current user info; may be null, which decides the display-name fallback below.
        UserInfo user = UserSession.getUserInfo2();

        String sessionId;
        // Session id falls back from getSessionId to getFromAccount, then to the unscrambled
        // constant.
        if (message != null) {
            sessionId = message.getSessionId();
            if (sessionId == null) {
                if ((message != null) && (sessionId = message.getFromAccount()) == null) {
                    sessionId = AppUtils.unscramble("");
                }
            }
        } else {
            sessionId = AppUtils.unscramble("");
        }
        String sessionId1 = sessionId;

        // A given displayName is kept; otherwise the user's display name is used, else the session
        // id, e.g. a null name with a user whose display name is null yields the session id.
        if (displayName == null) {
            if (user != null) {
                String displayName2 = user.getDisplayName();
                if (displayName2 == null) {
                    displayName = sessionId1;
                }
                else {
                    displayName = displayName2;
                }
            }
            else {
                displayName = sessionId1;
            }
        }

        // Defaults to 0 when the message or its session type is null.
        int i = 0;
        if (message != null) {
            SessionTypeEnum sessionTypeEnum = message.getSessionType();
            if (sessionTypeEnum != null) {
                i = sessionTypeEnum.getValue();
            }
        }

        // Three fixed keys, built into an immutable map by mapOf.
        final Pair[] pairArray = new Pair[3];
        final Pair<String, String> pair0 = new Pair<String, String>(AppUtils.unscramble("piseluTth"), displayName);
        pairArray[0] = pair0;
        final Pair<String, String> pair1 = new Pair<String, String>(AppUtils.unscramble("anutcoc"), sessionId1);
        pairArray[1] = pair1;
        final Pair<String, Integer> pair2 = new Pair<String, Integer>(AppUtils.unscramble("sopie_ssnyet"), i);
        pairArray[2] = pair2;
        return MapsKt.mapOf(pairArray);
    }
}
