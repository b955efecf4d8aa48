package app.live.notify3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd;

/**
 * Continuation frame for CustomNotificationObserver.startServerCall: its fields keep that
 * function's locals while it is suspended.
 */
public final class UserInfoContinuation extends ContinuationImpl {
    public final CustomNotificationObserver owner;
    public CustomNotificationObserver factory;
    public String channelId;
    public String uid;
    public UserInfo userInfo;
    public ServerCallCmd callCmd;
    public int flags;
    public Object suspendResult;

    public UserInfoContinuation(CustomNotificationObserver customNotificationObserver, Continuation<? super UserInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = customNotificationObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept on the frame, where startServerCall can read it.
        this.suspendResult = obj;
        // The sign bit of flags is set before reentering, so the frame reaches startServerCall
        // marked as a resumption.
        this.flags |= 0x80000000;
        // Reenters startServerCall with a null first argument and this frame as the continuation.
        return CustomNotificationObserver.startServerCall(this.owner, null, this);
    }
}
