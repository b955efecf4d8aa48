/*
 * Logs the call-room state of a CallRoomPanel in one pass, without suspending. When
 * VideoEncoderConfigs reports noise suppression enabled and the panel is a live room, it logs a
 * message with the live-room flag and call scene through FieldAppender and ErrorDispatcher. In
 * that case it also calls getListener on the PlayerControl from the service locator, if one is
 * registered. After that, and on every run, a second message with the live-room flag goes through
 * TraceLogger.
 */
package app.live.room4;

import com.normetra.lib.ralratia.RalraTia;
import app.live.control.PlayerControl;
import V2.ErrorDispatcher;
import app.trace.TraceLogger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.camera.dispatch.FieldAppender;
import app.util3.AppUtils;
import app.util3.Logger2;
import video.VideoEncoderConfigs;

// Logs the live-room state and notifies the player control when enabled.
public final class SessionReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The panel is read for its isLiveRoom flag and call scene; it is not modified.
     */
    public final CallRoomPanel panel;

    public SessionReporter(CallRoomPanel session, Continuation<? super SessionReporter> cont) {
        super(2, (Continuation) cont);
        this.panel = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CallRoomPanel callSession = this.panel;
        // Both conditions must hold; if either is false, only the final log below runs.
        if (VideoEncoderConfigs.isNoiseSuppressionEnabled() && callSession.isLiveRoom()) {
            Logger2 logger = Logger2.INSTANCE;
            String lfqTag = AppUtils.unscramble("dcunlFatrBoqtleeCeayo-r");
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.unscramble("iFeMetBa=cynagerta uain"));
            boolean isLiveRoom = callSession.isLiveRoom();
            String fieldText = "\uff0c=fomr";
            // The live-room flag is appended with a field label, and then the call scene is added
            // and logged under the tag.
            FieldAppender.appendBoolean(sb, isLiveRoom, fieldText);
            String callScene = callSession.getCallScene();
            ErrorDispatcher.appendAndLog(sb, callScene, lfqTag);
            PlayerControl playerControl = RalraTia.ServiceLocator.getService(PlayerControl.class);
            // This is null when no PlayerControl is registered, and the step is then skipped.
            if (playerControl != null) {
                playerControl.getListener();
            }
        }
        // This runs on every call, whatever the branch above did.
        Logger2 logger = Logger2.INSTANCE;
        String lfqTag = AppUtils.unscramble("dcunlFatrBoqtleeCeayo-r");
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("ifibieats=,nncaEe l"));
        boolean isLiveRoom = callSession.isLiveRoom();
        TraceLogger.logFlag(sb, isLiveRoom, lfqTag);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> cont) {
        // A fresh instance is created for the same panel; the scope argument is ignored.
        return (Continuation<Unit>) (Continuation) new SessionReporter(panel, (Continuation) cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SessionReporter) (Object) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
