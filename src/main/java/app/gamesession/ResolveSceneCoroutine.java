/*
 * Decides whether a scene notification reaches the dialog host as a JSON event. A notification
 * flagged for all scenes is always forwarded. Otherwise only a BaiShun game forwards it, and only
 * when the notification's scene list includes PASSTHROUGH_SCENE_BS. The body has no suspension
 * point, so one invokeSuspend call runs it to the end.
 */
package app.gamesession;

import app.config2.GameType;
import app.scene.PassthroughScene;
import app.scene.SceneNotification;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ResolveSceneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SceneNotification session;
    public final GemDialogController host;

    public ResolveSceneCoroutine(SceneNotification session, GemDialogController host, Continuation<? super ResolveSceneCoroutine> completion) {
        super(2, (Continuation) completion);
        this.session = session;
        this.host = host;
    }

    /**
     * Builds a new instance with the same session and host for the given completion; the value
     * argument is not used.
     */
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResolveSceneCoroutine(session, host, (Continuation) completion);
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((ResolveSceneCoroutine) (Object) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.decode("WmteareornGllbCoe");
        String message = AppUtils.decode("rvtsoeeosgentWeabiu hPicfr h") + session;
        logger.d(tag, message);
        boolean allScenes = session.getAll_scenes();
        if (allScenes) {
            host.sendJsonEvent(session.getType(), session.getData_());
        } else {

            GameType gameType = host.getCallback();
            List<PassthroughScene> scenes = session.getScenes();

            // For example, all_scenes false with BaiShun and scenes [PASSTHROUGH_SCENE_BS]
            // forwards the event. BaiShun with an empty list, or any other listed type, sends
            // nothing.
            switch (gameType) {
                case NONE:
                case JoyGame:
                case Crash:
                case Social:
                case LingXian:
                case YOMI:
                case LingXianCasual:
                    break;
                case BaiShun:
                    if (scenes.contains(PassthroughScene.PASSTHROUGH_SCENE_BS)) {
                        host.sendJsonEvent(session.getType(), session.getData_());
                    }
                    break;
                // A GameType constant not listed above throws NoWhenBranchMatchedException, and a
                // null gameType makes the switch itself throw NullPointerException.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        return Unit.INSTANCE;
    }

}
