/*
 * Looks up user info for a message's session through UserInfoService, then resends the message
 * through CallMessageHelper. When CommonHelpers.isInterviewee is true, the message is first tagged
 * with the user's cash level and message group. If the lookup yields null, the message is neither
 * changed nor resent.
 */
package app.chat.msg;

import app.chat.compose.ChatUtils;
import app.chatmsg.CallMessageHelper;
import extension.RemoteExtensionKey;
import app.support.CommonHelpers;
import user.UserInfoService;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;
import java.util.Map;

public final class EnrichMessageAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    /**
     * Passed on to each new instance in create and changed in place when the extension map is set.
     */
    public final IMMessage message;

    public EnrichMessageAction(IMMessage msg, Continuation<? super EnrichMessageAction> continuation) {
        super(2, (Continuation) continuation);
        this.message = msg;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnrichMessageAction(message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EnrichMessageAction) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                UserInfoService userInfoService = ChatUtils.getJointService(UserInfoService.class);
                String sessionId = this.message.getSessionId();
                // The label is set before the lookup so that a suspended fetch resumes into case
                // 1, where obj holds the fetched value.
                label = 1;
                obj = userInfoService.fetchUserInfo(sessionId, this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A failed fetch is rethrown here, so nothing is added and nothing is resent.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // obj holds the fetched value on both paths: the direct return from case 0 or the resumed
        // result from case 1.
        UserInfo userInfo = (UserInfo) obj;
        if (userInfo != null) {
            if (CommonHelpers.isInterviewee()) {
                Map remoteExtension = this.message.getRemoteExtension();
                // A message without extensions gets a new map, so the puts below always have a
                // target.
                if (remoteExtension == null) {
                    remoteExtension = new HashMap();
                }
                remoteExtension.put(RemoteExtensionKey.KeyCashLevel.getKey(), userInfo.getCashLevel());
                remoteExtension.put(RemoteExtensionKey.KeyMsgGroup.getKey(), userInfo.getMsgGroup());
                // The map is set back on the message, which covers both the new map and an
                // existing one.
                this.message.setRemoteExtension(remoteExtension);
            }
            // The resend happens for every non-null user info, whether or not the extension step
            // ran.
            CallMessageHelper.INSTANCE.resendToChannel(this.message, this.message.getFromAccount(), true);
        }
        return Unit.INSTANCE;
    }
}
