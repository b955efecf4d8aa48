/*
 * Acts on a fetched LiveUserInfo in one step without suspending: shows its remark as a short toast
 * when the text is non-empty, then picks a follow-up from the user's real online status. If the
 * status is in-live or on-mic it joins the user's room through the LiveConfig service, passing a
 * mode of 0 for in-live and 2 for on-mic. Every other status, including a missing status, starts
 * OfflineResourceWorker.launchDownload for the uid. Nothing beyond the toast check runs when the
 * user info or its nested user_info is null.
 */
package app.upload2;

import android.content.Context;

import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.live.audit2.LiveConfig;
import app.chat.compose.ChatUtils;
import app.diagnostics.RankType;
import app.muser.LiveUserInfo;
import app.currency2.UserInfo3;
import app.currency2.UserOnlineStatus;
import app.currency2.UserStatusSettings;
import util.StringDecoder2;
import app.util3.ToastUtils;
import app.offline.resource.OfflineResourceWorker;

public final class LiveInviteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LiveUserInfo val$userInfo;
    public final Context val$context;

    public LiveInviteCoroutine(LiveUserInfo liveUserInfo, Context context, Continuation<? super LiveInviteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.val$userInfo = liveUserInfo;
        this.val$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LiveInviteCoroutine(this.val$userInfo, this.val$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LiveInviteCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String remark;
        UserOnlineStatus realStatus;
        UserInfo3 userInfo;
        // The suspension sentinel is fetched but unused, as the body never suspends and needs no
        // label.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (val$userInfo != null) {
            remark = val$userInfo.getRemark();
        } else {
            remark = null;
        }
        LiveUserInfo liveUserInfo = val$userInfo;
        // A null remark, from a null user info or a null getRemark, is replaced with the decoder's
        // fallback; the toast fires only if the resulting text has at least one character.
        String toastText = remark == null ? StringDecoder2.decode("") : remark;
        if (toastText.length() > 0) {
            ToastUtils.showShort(toastText);
        }
        // Both the outer LiveUserInfo and its user_info must be non-null, otherwise the coroutine
        // just returns Unit.
        if (liveUserInfo != null && (userInfo = liveUserInfo.getUser_info()) != null) {
            Context context = val$context;
            UserStatusSettings userOnlineStatusInfo = userInfo.getUser_online_status_info();
            if (userOnlineStatusInfo != null) {
                realStatus = userOnlineStatusInfo.real_status;
            } else {
                realStatus = null;
            }
            // A null status, from missing status settings, fails both comparisons and so takes the
            // download branch.
            if (realStatus != UserOnlineStatus.USER_ONLINE_STATUS_INLIVE && realStatus != UserOnlineStatus.USER_ONLINE_STATUS_INMIC) {
                // The numeric uid is passed as its decimal string; the three nulls and 56 are
                // forwarded unchanged.
                OfflineResourceWorker.launchDownload(context, String.valueOf(userInfo.getUid()), RankType.MoneyInvite, null, null, null, 56);
            } else {
                LiveConfig liveConfig = ChatUtils.getJointService(LiveConfig.class);
                // The room target is built from the uid as a string plus the live id from the
                // outer LiveUserInfo.
                UserInfo userInfo2 = new UserInfo();
                userInfo2.setUid(String.valueOf(userInfo.getUid()));
                userInfo2.setLiveId(liveUserInfo.getLive_id());
                // Status in-live maps to 0 and on-mic to 2; the other trailing arguments are
                // passed unchanged.
                LiveConfig.LiveConfigHelper.joinRoom(liveConfig, context, userInfo2, StringDecoder2.decode("fm_t_ireeymivonno"), realStatus == UserOnlineStatus.USER_ONLINE_STATUS_INLIVE ? 0 : 2, null, 0, null, null, null, 496);
            }
        }
        return Unit.INSTANCE;
    }
}
