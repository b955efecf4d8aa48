/*
 * Runs in two phases. First it polls once a second for PluginHost.instance, waiting through at
 * most the handler's waitRetryLimit delays. Then it checks that crash data and environment info
 * are present and tries up to crashCount times to save and upload, calling finisher.finish only
 * after a try in which both succeed. Each suspension stores the working values in fields and sets
 * state, so a resume picks up at the step after the one that suspended.
 */
package crash.canary;

import app.feedback.Logger;
import app.game.request.PluginHost;
import app.report.config.AcraConfig;
import app.util3.AppUtils;

import model2.StringTriple;
import environment.EnvInfo;
import lifecycle.Finisher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Waits for the plugin host, then saves and uploads the native crash, trying again on failure.
 */
public final class NativeCrashHandlerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Keeps the coroutine scope given to create; it is written back before each suspension.
     */
    private Object scope;
    public StringTriple crashData;
    public EnvInfo envInfo;
    /**
     * count holds the next wait attempt while state is 1 and the try limit in states 2 and 3;
     * index is the zero-based number of the current try.
     */
    public int index;
    /**
     * state is 0 on the first run, 1 after a wait delay, 2 after saveCrash and 3 after
     * uploadCrash; any other value throws.
     */
    public int state;
    public Finisher finisher;
    public int count;
    public NativeCrashHandler config;
    public final NativeCrashHandler owner;
    public final StringTriple initialCrashData;
    public final EnvInfo initialEnvInfo;
    public final Finisher initialFinisher;

    public NativeCrashHandlerCoroutine(NativeCrashHandler handler, StringTriple crashData, EnvInfo envInfo, Finisher finisher, Continuation<? super NativeCrashHandlerCoroutine> completion) {
        super(2, (Continuation) completion);
        this.owner = handler;
        this.initialCrashData = crashData;
        this.initialEnvInfo = envInfo;
        this.initialFinisher = finisher;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Only the constructor values and the scope are copied, so the new coroutine starts at
        // state 0 with its first wait attempt.
        NativeCrashHandlerCoroutine c = new NativeCrashHandlerCoroutine(this.owner, this.initialCrashData, this.initialEnvInfo, this.initialFinisher, (Continuation) completion);
        c.scope = obj;
        return (Continuation<Unit>) (Continuation) c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeCrashHandlerCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        CoroutineScope $this$launch;
        NativeCrashHandler handler;
        StringTriple crashData;
        EnvInfo envInfo;
        Finisher finisher;
        int count;
        int index;
        // 0 = save and upload, 2 = resumed after saving, 3 = resumed after uploading
        int resumedAt;
        if (state == 0 || state == 1) {
            int attempt;
            if (state == 0) {
                ResultKt.throwOnFailure($result);
                $this$launch = (CoroutineScope) this.scope;
                attempt = 1;
            } else {
                attempt = this.count;
                $this$launch = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure($result);
            }
            // Waits a second at a time until the plugin host is available
            while (true) {
                boolean hostReady = PluginHost.instance != null;
                handler = this.owner;
                if (hostReady) {
                    break;
                }
                int nextAttempt = attempt + 1;
                // The attempt is checked before the delay: with waitRetryLimit 3, attempts 1 to 3
                // each wait a second, and attempt 4 returns if the host is still missing, so at
                // most three seconds pass.
                if (attempt > handler.waitRetryLimit) {
                    return Unit.INSTANCE;
                }
                Logger.instance.d(handler.tag, "1abab");
                this.scope = $this$launch;
                this.count = nextAttempt;
                this.state = 1;
                if (DelayKt.delay(1000L, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED;
                }
                attempt = nextAttempt;
            }
            Logger logger = Logger.instance;
            String tag = handler.tag;
            AcraConfig instance = AcraConfig.instance;
            crashData = this.initialCrashData;
            String crashDataText = String.valueOf(crashData);
            envInfo = this.initialEnvInfo;
            logger.d(tag, "handle: nativeCrashData=" + crashDataText + ", envInfo=" + envInfo + ", config=" + instance);
            // Missing crash data or environment info is logged and ends the run without saving,
            // uploading or finishing.
            if (crashData == null || envInfo == null) {
                logger.e(handler.tag, "handle error: nativeCrashData=" + crashData + ", envInfo=" + envInfo);
                return Unit.INSTANCE;
            }
            count = handler.crashCount;
            finisher = this.initialFinisher;
            index = 0;
            // A crashCount of zero or less ends the run before any try, without calling the
            // finisher.
            if (index >= count) {
                return Unit.INSTANCE;
            }
            resumedAt = 0;
        } else if (state == 2 || state == 3) {
            index = this.index;
            count = this.count;
            finisher = this.finisher;
            envInfo = this.envInfo;
            crashData = this.crashData;
            handler = this.config;
            $this$launch = (CoroutineScope) this.scope;
            resumedAt = state;
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        while (true) {
            try {
                // On resume, throwOnFailure rethrows a failure of the suspended save or upload, so
                // it counts as a failed try in the catch below.
                if (resumedAt != 0) {
                    ResultKt.throwOnFailure($result);
                }
                if (resumedAt == 0) {
                    this.scope = $this$launch;
                    this.config = handler;
                    this.crashData = crashData;
                    this.envInfo = envInfo;
                    this.finisher = finisher;
                    this.count = count;
                    this.index = index;
                    this.state = 2;
                    if (NativeCrashHandler.saveCrash(handler, crashData, envInfo, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED;
                    }
                }
                // Resuming at state 2 skips the save already done; resuming at 3 skips both calls
                // and goes straight to finish.
                if (resumedAt != 3) {
                    this.scope = $this$launch;
                    this.config = handler;
                    this.crashData = crashData;
                    this.envInfo = envInfo;
                    this.finisher = finisher;
                    this.count = count;
                    this.index = index;
                    this.state = 3;
                    if (NativeCrashHandler.uploadCrash(handler, crashData, envInfo, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED;
                    }
                }
                finisher.finish();
                return Unit.INSTANCE;
            } catch (Throwable th) {
                // Any Throwable counts as a failed try, and the next try starts again from saving
                // with no delay; with crashCount 2, a second failure ends the run and
                // finisher.finish is never called.
                if (++index >= count) {
                    return Unit.INSTANCE;
                }
                resumedAt = 0;
            }
        }
    }
}
