/*
 * Coroutine body that publishes an Attached state wrapping one ContentAttach to the host
 * UploadDialog's attachFlow shared flow. create builds a fresh copy bound to a new continuation,
 * and invoke runs that copy from the start. invokeSuspend is a two-step state machine: label 0
 * emits and may suspend, and label 1 resumes after the emit and only rethrows a failure.
 */
package app.dranotix;

import com.normetra.app.live.lib_commons.model.ContentAttach;

import app.events3.AttachState;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ContentAttachEmitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContentAttach attach;
    public final UploadDialog host;
    /**
     * Resume point of the state machine: 0 before the emit, 1 after it, and any other value is
     * rejected.
     */
    public int label;

    public ContentAttachEmitTask(UploadDialog host, ContentAttach attach, Continuation<? super ContentAttachEmitTask> completion) {
        super(2, (Continuation) completion);
        this.host = host;
        this.attach = attach;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored because this block never reads its scope.
        return (Continuation<Unit>) (Continuation) new ContentAttachEmitTask(this.host, this.attach, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContentAttachEmitTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                MutableSharedFlow<AttachState> attachFlow = this.host.attachFlow;
                AttachState.Attached state = new AttachState.Attached(this.attach);
                // Set before emit because a suspended emit later calls invokeSuspend again, which
                // must land in case 1 rather than emit a second time.
                this.label = 1;
                // If emit suspends, the COROUTINE_SUSPENDED marker is passed up to the caller. If
                // it returns at once, execution falls through to return Unit.
                if (attachFlow.emit(state, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only if invokeSuspend is called in a state other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        return Unit.INSTANCE;
    }
}
