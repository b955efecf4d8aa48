/*
 * Suspending step that runs the inherited handleRecoLive check for an activity and wraps its
 * Boolean answer in a StateKey. handle is a two-state machine stored in ContextPushContinuation.
 * Label 0 saves the activity, moves to label 1, and calls handleRecoLive. If that call suspends,
 * handle returns COROUTINE_SUSPENDED, and the continuation later calls handle again with null
 * arguments and the sign bit set. Label 1 then restores the activity from the continuation and
 * uses the resumed value as the Boolean.
 */
package app.intent.handler;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.util3.AppUtils;
import app.util3.Logger2;
import intent.StateKey;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContextIntentPushHandler extends RecoLiveHandler {
    @Override
    public final Object handle(AppCompatActivity themedActivity, Intent intent, boolean z, Continuation continuation) {
        // This holds the live activity on a first call. On a resume the activity argument is null,
        // and context is replaced from the continuation below.
        Context context = themedActivity;
        ContextPushContinuation pushContinuation;
        // Reuse the caller's continuation when resuming, otherwise start a new one
        resume: {
            if (continuation instanceof ContextPushContinuation) {
                pushContinuation = (ContextPushContinuation) continuation;
                int pendingLabel = pushContinuation.label;
                // Only a flagged label counts as a resume. For example, label 1 arrives as 1 |
                // MIN_VALUE, and subtracting MIN_VALUE gives back 1. An unflagged instance is
                // treated as a caller's frame and wrapped in a new continuation.
                if ((pendingLabel & Integer.MIN_VALUE) != 0) {
                    pushContinuation.label = pendingLabel - Integer.MIN_VALUE;
                    break resume;
                }
            }
            pushContinuation = new ContextPushContinuation(this, continuation);
        }
        Object result = pushContinuation.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = pushContinuation.label;
        // Only labels 0 and 1 exist, so any other value means the object was resumed out of order,
        // and the method throws.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            context = pushContinuation.context;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // The activity and the new label must be stored before the suspending call, because a
            // resume passes null and restarts at label 1.
            pushContinuation.context = themedActivity;
            pushContinuation.label = 1;
            result = handleRecoLive(themedActivity, intent, pushContinuation);
            // Returning the marker unchanged tells the caller to wait. The real Boolean comes back
            // later through invokeSuspend.
            if (result == suspended) {
                return suspended;
            }
        }
        // On either path result must now be a Boolean. A failed Result has already thrown in
        // throwOnFailure.
        boolean z2 = (Boolean) result;
        Logger2.INSTANCE.d(AppUtils.unscramble("RmitaIteeinediocvtnNnniLecftmoo"),
                AppUtils.unscramble("cxtne ot") + context + AppUtils.unscramble(" lnad he") + z2);
        // The constant key is paired with whether handleRecoLive returned true.
        return new StateKey(AppUtils.unscramble("dlcnvuo_felteadree_mim"), z2);
    }
}
