package app.fakecall;

import static app.util3.AppUtils.unscramble;

import app.anchor.util.AnchorConfigHelper;
import app.chat.compose.ComposeUtilsKt;
import app.chat.msg.CacheRegistry;
import app.config6.AbTestGroup;
import app.fakecall2.TriggerFakeCallScene;
import app.util3.Logger2;

import settings.SettingsDefaults;

import app.text.LogFormat;
import app.text.TextJoiner;

import com.normetra.app.live.diagnostics.LiveEventHandler;


import V2.ErrorDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.random.Random;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;

import java.util.concurrent.ConcurrentHashMap;

/**
 * This is a suspend lambda run as a state machine. Label 0 checks the A/B gate. Label 1 resumes
 * with the gate result and starts a random delay. Label 2 resumes after the delay and may launch
 * CallStateNotifyCoroutine.
 */
public final class CallStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private Object scope;
    public long delayMillis;
    public TriggerFakeCallScene callScene;
    public SessionController manager;
    public String dialedNumber;
    public int stateLabel;
    public final SessionController host;
    public final String phoneNumber;
    public final TriggerFakeCallScene requestScene;

    public CallStartCoroutine(SessionController sessionController, TriggerFakeCallScene triggerFakeCallScene, String str,
                              Continuation continuation) {
        super(2, continuation);
        this.host = sessionController;
        this.phoneNumber = str;
        this.requestScene = triggerFakeCallScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.phoneNumber;
        TriggerFakeCallScene triggerFakeCallScene = this.requestScene;
        CallStartCoroutine coroutine = new CallStartCoroutine(this.host, triggerFakeCallScene, str, continuation);
        // scope is set only here, so the coroutine must be started through create or invoke.
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallStartCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).
                invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.stateLabel;
        long delay;
        TriggerFakeCallScene triggerFakeCallScene;
        String str;
        SessionController sessionController;
        CoroutineScope coroutineScope;
        // Resuming after the random delay jumps past this block
        afterDelay:
        {
            // Any label other than 0, 1 or 2 means an invalid resume.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw new IllegalStateException(
                                unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    delay = this.delayMillis;
                    triggerFakeCallScene = this.callScene;
                    str = this.dialedNumber;
                    sessionController = this.manager;
                    coroutineScope = (CoroutineScope) this.scope;
                    ResultKt.throwOnFailure(obj);
                    break afterDelay;
                }
                triggerFakeCallScene = this.callScene;
                str = this.dialedNumber;
                sessionController = this.manager;
                coroutineScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                coroutineScope = (CoroutineScope) this.scope;
                Logger2.INSTANCE.d(unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"), unscramble("tetalgieiiCrFgkarlWgan"));
                sessionController = this.host;
                str = this.phoneNumber;
                triggerFakeCallScene = this.requestScene;
                ConcurrentHashMap<String, AbTestGroup> concurrentHashMap = CacheRegistry.cache;
                // Locals are copied to fields before each suspending call, because they are lost
                // when the method returns COROUTINE_SUSPENDED. They are restored from the fields
                // on re-entry.
                this.scope = coroutineScope;
                this.manager = sessionController;
                this.dialedNumber = str;
                this.callScene = triggerFakeCallScene;
                this.stateLabel = 1;
                Object enabled = CacheRegistry.INSTANCE.getLazyBd().getValue().isEnabled(this);
                if (enabled == suspended) {
                    return suspended;
                }
                obj = enabled;
            }
            // When the gate is off, nothing is scheduled.
            if (!((Boolean) obj).booleanValue()) {
                return Unit.INSTANCE;
            }
            // A number that is already pending is not triggered again.
            boolean alreadyPending = sessionController.getExitHandlers().contains(str);
            Logger2 logger = Logger2.INSTANCE;
            String tag = unscramble("AeiFarcyeCvigeilaeTltkvSrglerc");
            LiveEventHandler.appendAndLogBool("ie   cdc keffle1kchal a", new StringBuilder(), alreadyPending, logger, tag);
            if (alreadyPending) {
                return Unit.INSTANCE;
            }
            String defaultValue = SettingsDefaults.DEFAULT_VALUE;
            // The delay bounds come from config, with defaults of 5000 and 10000 ms. With the
            // defaults, the wait falls roughly between 5 and 10 seconds.
            long minDelay = AnchorConfigHelper.fetchConfig(unscramble("base"), unscramble("fclklay_necta_evulifa_"))
                    .getLong(unscramble("ka_y_irdml_enemmn_yiosldail"), 5000L);
            long maxDelay = AnchorConfigHelper.fetchConfig(unscramble("base"), unscramble("fclklay_necta_evulifa_"))
                    .getLong(unscramble("ka_y_irdml_exemmn_yaosldail"), 10000L);
            delay = Random.Default.nextLong(minDelay, maxDelay);
            logger.d(unscramble("AeiFarcyeCvigeilaeTltkvSrglerc"),
                    TextJoiner.join("s yt eradatl", new StringBuilder(), delay, " fcfkla.  reloa"));
            this.scope = coroutineScope;
            this.manager = sessionController;
            this.dialedNumber = str;
            this.callScene = triggerFakeCallScene;
            this.delayMillis = delay;
            this.stateLabel = 2;
            if (DelayKt.delay(delay, this) == suspended) {
                return suspended;
            }
        }
        Logger2 logger = Logger2.INSTANCE;
        String tag = unscramble("AeiFarcyeCvigeilaeTltkvSrglerc");
        StringBuilder builder = new StringBuilder();
        LogFormat.appendValue("d eayl", builder, delay, "  kp vdcecee icoe ahtc,nsf i");
        logger.d(tag, builder.append(CoroutineScopeKt.isActive(coroutineScope)).toString());
        // Cancellation is checked after the delay so that a cancelled scope never triggers a call.
        ComposeUtilsKt.ensureActive(coroutineScope.getCoroutineContext());
        // Pending is checked again because another trigger may have added this number during the
        // delay.
        boolean pendingAfterDelay = sessionController.getExitHandlers().contains(str);
        String tag2 = unscramble("AeiFarcyeCvigeilaeTltkvSrglerc");
        LiveEventHandler.appendAndLogBool("ie   cdc keffle2kchal a", new StringBuilder(), pendingAfterDelay, logger, tag2);
        if (!pendingAfterDelay) {
            String tag3 = unscramble("AeiFarcyeCvigeilaeTltkvSrglerc");
            ErrorDispatcher.report(new StringBuilder().append(unscramble("iclneA viyIts")),
                    sessionController.getAlive(), logger, tag3);
            // The call is launched in the controller's own scope, not this coroutine's, and only
            // while the session is active.
            if (sessionController.getAlive()) {
                BuildersKt.launch(sessionController.getOwnerScope(), sessionController.getIdleWorker(), CoroutineStart.DEFAULT,
                        new CallStateNotifyCoroutine(sessionController, triggerFakeCallScene, str, null));
            }
        }
        return Unit.INSTANCE;
    }
}
