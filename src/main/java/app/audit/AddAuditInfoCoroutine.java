/*
 * Suspend lambda that turns a network LiveAuditInfo into an AdminLiveAuditInfo, adds it to
 * AuditDialogController.pendingAudits, and then asks the controller to show the audit dialog if
 * needed. It runs as a two-state machine. State 0 does the work and may suspend inside
 * showAuditDialogIfNeeded. State 1 is the resume point and only rethrows a failed result. create
 * copies the captured audit into a fresh instance for each launch, and invoke runs that instance
 * starting from Unit.
 */
package app.audit;

import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo;
import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditScene;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.live.proto.LiveAuditInfo;

import kotlin.ResultKt;
import kotlin.Unit;

import util.StringCodec;

public final class AddAuditInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the first run, 1 once the dialog call has started. Any other value
     * makes invokeSuspend throw IllegalStateException.
     */
    public int state;
    public final LiveAuditInfo audit;

    public AddAuditInfoCoroutine(LiveAuditInfo liveAuditInfo,
                                 Continuation<? super AddAuditInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        audit = liveAuditInfo;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddAuditInfoCoroutine(audit, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddAuditInfoCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringCodec.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            LiveAuditInfo liveAuditInfo = audit;
            // The scene is mapped from the network value by AdminLiveAuditScene.fromNetScene, and
            // the last constructor argument is fixed at 0L.
            AuditDialogController.pendingAudits.add(
                    new AdminLiveAuditInfo(liveAuditInfo.getLiveId(), liveAuditInfo.getAuditId(),
                            liveAuditInfo.getDeeplink(),
                            AdminLiveAuditScene.Companion.fromNetScene(liveAuditInfo.getScene()),
                            liveAuditInfo.getAuditExpireIn(), 0L));
            // state is set to 1 before the call, so a suspended call resumes in the state-1 branch
            // and returns Unit without adding the same audit a second time.
            this.state = 1;
            if (AuditDialogController.showAuditDialogIfNeeded(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
