package app.fakecall;

import static app.util3.AppUtils.unscramble;

import app.anchor.util.AnchorConfigHelper;
import app.chat.msg.AbTestGate;
import app.chat.msg.CacheRegistry;
import app.config2.AppConfig;
import app.config6.ConfigValue;
import app.device.AppUtils2;
import app.fakecall2.TriggerFakeCallScene;
import app.fakecall2.TriggerFakeCallType;
import app.util3.Logger2;

import repository.FakeCallRepository;

import settings.SettingsDefaults;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import java.util.concurrent.ConcurrentHashMap;

/**
 * This runs as a state machine. Label 0 checks the A/B gate. Label 1 resumes with the gate result
 * and starts the timeout. Label 2 resumes after the timeout, deactivates the session and sends a
 * reissue trigger. Label 3 resumes once that trigger completes.
 */
public final class CallRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public long timeoutMillis;
    public int stateLabel;
    public SessionController manager;
    public final SessionController host;

    public CallRetryCoroutine(SessionController sessionController, Continuation<? super CallRetryCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = sessionController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CallRetryCoroutine(this.host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallRetryCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).
                invokeSuspend(Unit.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stateLabel;
        long timeout;
        SessionController sessionController;
        // Resuming after the timeout jumps past this block
        afterDelay:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException(
                                    unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                        }
                        // At label 3 the reissue has finished. Its result is not inspected.
                        ResultKt.y(obj);
                        return Unit.y;
                    }
                    timeout = this.timeoutMillis;
                    sessionController = this.manager;
                    ResultKt.y(obj);
                    break afterDelay;
                }
                sessionController = this.manager;
                ResultKt.y(obj);
            } else {
                ResultKt.y(obj);
                sessionController = this.host;
                ConcurrentHashMap<String, ConfigValue> concurrentHashMap = CacheRegistry.cache;
                this.manager = sessionController;
                this.stateLabel = 1;
                Object enabled = ((AbTestGate) CacheRegistry.abTestGateLazy.getValue()).isEnabled(this);
                if (enabled == suspended) {
                    return suspended;
                }
                obj = enabled;
            }
            // When the gate is off, no timeout is started.
            if (!((Boolean) obj).booleanValue()) {
                return Unit.y;
            }
            int durationField = rUj.aB.fl;
            sSm.de tagQualifier = SessionController.TAG;
            sessionController.getClass();
            String defaultValue = SettingsDefaults.DEFAULT_VALUE;
            AppConfig baseConfig = AnchorConfigHelper.fetchConfig(unscramble("base"),
                    unscramble("fclklay_necta_evulifa_"));
            // The timeout is read from config in seconds, defaulting to 180, which is three
            // minutes.
            timeout = AppUtils2.durationOfInt(
                    baseConfig.getInt(unscramble("kuoceasstoderd_nn_iy"), 180), DurationUnit.SECONDS);
            Logger2.INSTANCE.d(unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"),
                    unscramble("s yt eradatl") + rUj.aB.eN(timeout)
                            + unscramble(",fec rorlo uoti o cgnyncbdlu"));
            // Fields are saved before suspending, because locals do not survive a
            // COROUTINE_SUSPENDED return.
            this.manager = sessionController;
            this.timeoutMillis = timeout;
            this.stateLabel = 2;
            if (DelayKt.bD(timeout, this) == suspended) {
                return suspended;
            }
        }
        // The session is marked inactive before the reissue. From this point a CallStartCoroutine
        // that finishes its delay no longer launches a notify.
        sessionController.active = false;
        Logger2.INSTANCE.d(unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"),
                unscramble("d eayl") + rUj.aB.eN(timeout)
                        + unscramble("  gEEeltrSkeiIane l  rfgaUSc,Rd"));
        FakeCallRepository repository = (FakeCallRepository) sessionController.secondaryLazy.getValue();
        TriggerFakeCallType triggerFakeCallType = TriggerFakeCallType.TRIGGER_FAKE_CALL_TYPE_REISSUE;
        TriggerFakeCallScene triggerFakeCallScene = TriggerFakeCallScene.TRIGGER_FAKE_CALL_SECNE_NONE;
        String str = unscramble("");
        // manager is cleared before the last suspension, since label 3 never reads it.
        this.manager = null;
        this.stateLabel = 3;
        if (repository.trigger(triggerFakeCallType, triggerFakeCallScene, str, this) == suspended) {
            return suspended;
        }
        return Unit.y;
    }
}
