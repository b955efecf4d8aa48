/*
 * Coroutine that decides whether to show the recharge guide for an EventScene after a wait. It
 * checks an A/B gate, waits for the presenter's shared launcher Job to finish, and derives a delay
 * from throttleSeconds. After suspending for that delay, if the scope is still active and
 * RechargeGuidePresenter.canShow(true) allows it, it switches to the main dispatcher to run
 * EventSceneDialogTask. The scope handed to create is kept in the scope field so it survives each
 * suspension, while label and delayDuration record where to resume. Each case of the switch
 * restores those fields and jumps through the labeled breaks to the code after its suspension
 * point.
 */
package app.dranotix;

import app.chat.msg.AbTestGate;
import app.chat.msg.CacheRegistry;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class EventSceneTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventScene scene;
    public final String sceneId;
    public final RechargeGuidePresenter host;
    /**
     * The scope passed to create. It is written back before each suspension, read in each resumed
     * case, and cleared before the last suspension.
     */
    private Object scope;
    public int label;
    /**
     * Saved across the delay suspension so case 3 can restore it for the log line after the wait.
     */
    public long delayDuration;

    public EventSceneTask(RechargeGuidePresenter host, EventScene scene, String sceneId, Continuation<? super EventSceneTask> completion) {
        super(2, (Continuation) completion);
        this.host = host;
        this.scene = scene;
        this.sceneId = sceneId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        EventSceneTask task = new EventSceneTask(this.host, this.scene, this.sceneId, (Continuation) completion);
        // Stored here because invokeSuspend reads the scope only from this field, and the
        // constructor does not set it.
        task.scope = value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EventSceneTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope scope;
        long delayDuration;
        // Breaking out of afterJoin skips the gate check and the join. Breaking out of afterDelay
        // skips straight to the code after the wait.
        afterDelay: {
            afterJoin: {
                // Resumes at the step stored in label: 1 = gate checked, 2 = job joined, 3 = delay done, 4 = dialog shown
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        scope = (CoroutineScope) this.scope;
                        this.scope = scope;
                        this.label = 1;
                        // isEnabled is a suspending call. Its value is either the Boolean result
                        // or the suspended marker, and on resume the Boolean arrives as result in
                        // case 1.
                        result = ((AbTestGate) CacheRegistry.abTestGate.getValue()).isEnabled(this);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        scope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        break;
                    case 2:
                        scope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        break afterJoin;
                    case 3:
                        delayDuration = this.delayDuration;
                        scope = (CoroutineScope) this.scope;
                        ResultKt.throwOnFailure(result);
                        break afterDelay;
                    case 4:
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                    default:
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }

                boolean enabled = (Boolean) result;
                Logger2 logger = Logger2.instance;
                String tag = AppUtils.unscramble("PatePruornhllsCoy");
                LiveEventHandler.appendAndLogBool("tetagiyrggPairWn i", new StringBuilder(), enabled, logger, tag);
                // With the gate off, the task ends with no wait and no dialog.
                if (!enabled) {
                    return Unit.INSTANCE;
                }
                logger.debug(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("wnloiia iejgjtbdan  oy"));
                Job launcher = (Job) RechargeGuidePresenter.launcher.getValue();
                this.scope = scope;
                this.label = 2;
                // join returns at once if the launcher Job has already completed. Otherwise it
                // suspends and resumes in case 2.
                if (launcher.join(this) == suspended) {
                    return suspended;
                }
            }

            // throttleSeconds is read as an int and paired with the SECONDS unit to produce the
            // wait length.
            delayDuration = Ng.fg.HI(((Number) RechargeGuidePresenter.throttleSeconds.getValue()).intValue(), rUj.fg.SECONDS);
            Logger2.instance.debug(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("tetaaerWgtlgisarydari g Pnt iy") + rUj.aB.eN(delayDuration));
            this.scope = scope;
            // Written before the suspending call so case 3 can recover the same value.
            this.delayDuration = delayDuration;
            this.label = 3;
            if (rYo.Md.bD(delayDuration, this) == suspended) {
                return suspended;
            }
        }

        Logger2 logger = Logger2.instance;
        logger.debug(AppUtils.unscramble("PatePruornhllsCoy"), AppUtils.unscramble("tetaliaPagneryrggdii  Wy") + rUj.aB.eN(delayDuration) + AppUtils.unscramble(" ed n") + rYo.BB_2.ct(scope));
        // Throws CancellationException if the scope's job was cancelled during the waits, so a
        // cancelled task never shows the dialog.
        JobKt.ensureActive(scope.getCoroutineContext());
        RechargeGuidePresenter host = this.host;
        boolean canShow = RechargeGuidePresenter.canShow(true);
        String tag = AppUtils.unscramble("PatePruornhllsCoy");
        LiveEventHandler.appendAndLogBool("c shawc  kcnoeh", new StringBuilder(), canShow, logger, tag);
        if (canShow) {
            EventSceneDialogTask block = new EventSceneDialogTask(host, this.scene, this.sceneId, null);
            // Cleared because case 4 only returns and no longer needs the scope.
            this.scope = null;
            this.label = 4;
            // The dialog block runs on the main dispatcher. Resuming in case 4 only checks for
            // failure and returns.
            if (BuildersKt.withContext(Dispatchers.getMain(), block, this) == suspended) {
                return suspended;
            }
        }

        return Unit.INSTANCE;
    }
}
