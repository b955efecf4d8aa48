/*
 * A coroutine body that waits 500 ms, then reads where the presenter's rootView sits on screen. It
 * posts a request event with code 4186 carrying a triple of a label string and the x and y
 * coordinates. Nothing is posted when rootView is null or the position is not positive on either
 * axis, since the coordinate array keeps its zero defaults.
 */
package app.live.room3;

import android.view.View;

import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class AnchorPositionReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point of the state machine: 0 on a fresh start, 1 after resuming from the delay; any
     * other value throws.
     */
    public int label;
    public final AnchorTaskPresenter presenter;

    public AnchorPositionReporter(AnchorTaskPresenter anchorTaskPresenter, Continuation<? super AnchorPositionReporter> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = anchorTaskPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each call builds a fresh instance that shares only the presenter, so invoke always
        // starts it from label 0.
        return (Continuation<Unit>) (Continuation) new AnchorPositionReporter(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnchorPositionReporter) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // If delay suspends, the marker is returned and the coroutine is re-entered later
                // with label 1, which falls through to the measurement below.
                if (DelayKt.delay(500L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Stays {0, 0} when rootView is null, which the check below treats as nothing to report.
        int[] location = new int[]{0, 0};
        View anchor = this.presenter.rootView;
        if (anchor != null) {
            anchor.getLocationOnScreen(location);
        }
        // Posts when either coordinate is positive, so (0, 120) is reported while (0, 0) or (-5,
        // -3) is not.
        if (location[0] > 0 || location[1] > 0) {
            EventBus.postRequest(new ErrorWrapper(4186, new Triple(AppUtils.unscramble("task"), new Integer(location[0]), new Integer(location[1]))));
        }
        return Unit.INSTANCE;
    }
}
