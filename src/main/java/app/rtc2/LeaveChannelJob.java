/*
 * Coroutine body that tears down the video call held by an RtcStreamController. It detaches the
 * local and remote canvas views from their parents, clears both canvas fields, unbinds local and
 * then remote video from the RtcEngine, and leaves the channel, logging the result. Each engine
 * call is skipped when the controller has no engine, and in that case the logged leave result is
 * null. The body never suspends and returns Unit.
 */
package app.rtc2;

import app.util3.AppUtils;
import app.util3.Logger2;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LeaveChannelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared controller whose canvas fields this job clears and whose engine it drives.
     */
    public final RtcStreamController videoHost;

    public LeaveChannelJob(RtcStreamController videoHost, Continuation<? super LeaveChannelJob> completion) {
        super(2, (Continuation) completion);
        this.videoHost = videoHost;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Passes the same controller to a new instance, so each run gets its own continuation.
        return (Continuation<Unit>) (Continuation) new LeaveChannelJob(videoHost, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LeaveChannelJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        RtcStreamController host = this.videoHost;
        VideoCanvas localCanvas = host.localCanvas;
        // When there is no canvas, null is passed to detachFromParent.
        RtcStreamController.detachFromParent(localCanvas != null ? localCanvas.view : null);
        host.localCanvas = null;
        VideoCanvas remoteCanvas = host.remoteCanvas;
        RtcStreamController.detachFromParent(remoteCanvas != null ? remoteCanvas.view : null);
        host.remoteCanvas = null;

        RtcEngine localEngine = host.rtcEngine;
        if (localEngine != null) {
            localEngine.setupLocalVideo((VideoCanvas) null);
        }

        Logger2 logger = Logger2.Logger;
        Logger2.log(RtcStreamController.TAG, AppUtils.unscramble("lCetminaneoelaueuhpdvsonteV elle R"));

        RtcEngine remoteEngine = host.rtcEngine;
        if (remoteEngine != null) {
            remoteEngine.setupRemoteVideo((VideoCanvas) null);
        }

        RtcEngine leavingEngine = host.rtcEngine;
        // leaveChannel returns an int status, which is boxed so that the no-engine case can log
        // null.
        Integer leaveResult = leavingEngine != null ? Integer.valueOf(leavingEngine.leaveChannel()) : null;
        Logger2.log(AppUtils.unscramble("dosiAanrnggB-qaEee"), AppUtils.unscramble("dlaa=leeaCqelvcnn-lh ") + leaveResult);
        return Unit.INSTANCE;
    }
}
