/*
 * While the host's counterState stays 0, this coroutine waits 2000 ms and then reads the count
 * text as an integer. It adds a random offset to that value and writes the result back, repeating
 * until counterState changes. CounterStartListener launches it when an animation ends. Any
 * exception in the loop, including a count text that is not a number, is printed and ends the
 * coroutine with Unit instead of propagating.
 */
package app.live.match2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

import android.widget.TextView;

import app.util3.AppUtils;


/** Coroutine that shifts the counter by a random amount every 2 seconds while the counter state is 0 */
public final class CounterLoopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume label: 0 on first entry and 1 after each delay request.
     */
    public int state;
    public final CallStateTransferReason host;

    public CounterLoopCoroutine(CallStateTransferReason host, Continuation<? super CounterLoopCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CounterLoopCoroutine(host, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CounterLoopCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * State 0 is the first entry. State 1 is a resume after delay returned COROUTINE_SUSPENDED.
     * Any other state throws.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // A failed delay result, such as a cancellation, is printed and ends the coroutine
            // without rethrowing.
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                e.printStackTrace();
                return Unit.INSTANCE;
            }
        } else {
            ResultKt.throwOnFailure(result);
            try {
                // If counterState is already nonzero on first entry, the coroutine ends without
                // waiting or changing the text.
                if (host.counterState != 0) {
                    return Unit.INSTANCE;
                }
                // Set before the delay so that the resume falls through to the loop below rather
                // than repeating this first-entry check.
                state = 1;
                if (DelayKt.delay(2000L, this) == suspend) {
                    return suspend;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return Unit.INSTANCE;
            }
        }
        try {
            do {
                CallStateTransferReason ref = host;
                TextView textView = ref.countText;
                if (textView == null) {
                    textView = null;
                }
                // Example: text "100" with a random draw of -7 becomes "93". Nothing bounds the
                // value, so repeated draws can take it below zero.
                int num = Integer.parseInt(textView.getText().toString());
                // IntRange includes both ends, so there are 43 possible offsets, from -21 to 21.
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(-21, 21);
                String text = String.valueOf(num + kotlin.ranges.RangesKt.random(range, kotlin.random.Random.Default));
                textView.setText(text);
                // counterState is checked after each update, so the last offset is written before
                // the loop stops.
                if (ref.counterState != 0) {
                    return Unit.INSTANCE;
                }
                // Re-set on every pass so each suspension resumes in state 1 and re-enters this
                // loop.
                state = 1;
            } while (DelayKt.delay(2000L, this) != suspend);
            return suspend;
        } catch (Exception e) {
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
