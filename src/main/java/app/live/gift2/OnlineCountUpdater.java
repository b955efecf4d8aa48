/*
 * Suspend lambda that turns a chat room's online user count into the number shown by
 * ConsumeRankHolder. It runs once with no suspension points: it reads the count from the
 * ChatRoomInfo, subtracts one unless the room params report room type two, logs the result and
 * passes it to updateCount. RoomInfoCallback launches it in the holder's lifecycle scope after a
 * successful room info request.
 */
package app.live.gift2;

import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.LogAppender;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class OnlineCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatRoomInfo $info;
    public final ConsumeRankHolder this$0;

    public OnlineCountUpdater(ChatRoomInfo chatRoomInfo, ConsumeRankHolder consumeRankHolder, Continuation<? super OnlineCountUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$info = chatRoomInfo;
        this.this$0 = consumeRankHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnlineCountUpdater(this.$info, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OnlineCountUpdater) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed launch is rethrown before any count is read.
        ResultKt.throwOnFailure($result);
        int onlineUserCount = this.$info.getOnlineUserCount();
        ConsumeRankHolder holder = this.this$0;
        BaseRoomParams roomParams = holder.getRoomParams();
        // Missing room params also skip the subtraction. Example: a count of 10 becomes 9 when
        // params exist and isRoomTypeTwo is false, and stays 10 when params are null or the room
        // is type two.
        if (roomParams != null && !roomParams.isRoomTypeTwo()) {
            onlineUserCount--;
        }
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("downlRetrVoqelieCmoro-r");
        LogAppender.appendAndLogInt("fC rumo=thsnuen", new StringBuilder(), onlineUserCount, logger, tag);
        holder.updateCount(onlineUserCount);
        return Unit.INSTANCE;
    }
}
