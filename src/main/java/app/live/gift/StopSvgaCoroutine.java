/*
 * Coroutine that SvgaStopCallback launches on the fragment's lifecycle scope. It waits 200 ms and
 * then calls eN(false) on MeetMatchFragment's lazily held SVGA view. It also calls the view's jv
 * callback's onPause when the callback is set, and then hides the panel. Its body matches
 * PauseSvgaCoroutine step for step, including the 0/1 state handling.
 */
package app.live.gift;

import com.opensource.svgaplayer.SVGAImageView;

import app.util3.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/** Coroutine for stopping SVGA animation with delay */
public final class StopSvgaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume label: 0 before the delay and 1 after it has been requested. Any other value is
     * rejected.
     */
    public int state;
    public final MeetMatchFragment owner;

    public StopSvgaCoroutine(MeetMatchFragment owner, Continuation<? super StopSvgaCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StopSvgaCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopSvgaCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * First entry passes 200 ms to delay, and a resume in state 1 skips that step. Either way the
     * view is stopped once and the panel is hidden.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (state != 0) {
            if (state != 1) {
                // Thrown only when the coroutine is resumed with a label other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The label changes before delay is called, so a resume lands in the state-1 branch
            // and skips the wait.
            state = 1;
            if (DelayKt.delay(200L, this) == suspend) {
                // The suspension marker returns control to the dispatcher, which calls this method
                // again once the delay ends.
                return suspend;
            }
        }
        boolean shown = MeetMatchFragment.isShown;
        SVGAImageView view = owner.svgaView.getValue();
        // A null lazy view skips straight to hidePanel.
        if (view != null) {
            view.eN(false);
            qnV.aZ_2 callback = view.jv;
            // onPause runs only when the view's jv field is set.
            if (callback != null) {
                callback.onPause();
            }
        }
        owner.hidePanel();
        return Unit.INSTANCE;
    }
}
