/*
 * Continuation frame for CustomNotificationObserver.downloadHoverVideo. Its mutable fields hold
 * that function's locals while it is suspended, and invokeSuspend reenters the function with this
 * frame once a suspended step resumes.
 */
package app.live.notify3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.normetra.app.live.msg.nimsdk.customcmd.ServerCallCmd;

import java.io.File;

public final class ServerCallContinuation extends ContinuationImpl {
    public final CustomNotificationObserver owner;
    public CustomNotificationObserver factory;
    public String result;
    public File file;
    public String uid;
    public String channelId;
    public ServerCallCmd callCmd;
    public int flags;
    public Object suspendResult;

    public ServerCallContinuation(CustomNotificationObserver customNotificationObserver, Continuation<? super ServerCallContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = customNotificationObserver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value delivered on resumption is stored where downloadHoverVideo can read it from
        // the frame.
        this.suspendResult = obj;
        // Sets the sign bit of flags before reentering, so the frame reaches downloadHoverVideo
        // marked as a resumption.
        this.flags |= 0x80000000;
        // Reenters with a null first argument and this frame as the continuation.
        return CustomNotificationObserver.downloadHoverVideo(this.owner, null, this);
    }
}
